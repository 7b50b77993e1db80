package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.scr2.negocio.dao.IfnInstFinancDAO;
import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.util.ContextoUtil;

import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.apache.wicket.util.convert.IConverter;

/**
 * Converter para o converter valor da instituição financeira do formato string para objeto
 * instituicao financeira e vice-versa.
 */
public class InstituicaoFinanceiraConverter implements IConverter {
    /**
     * Caps the split of convertToObject to two parts: CNPJ and name.
     */
    private static final int DOIS = 2;

    private static final String SEPARADOR = " - ";

    private static final long serialVersionUID = 1L;

    /**
     * Transient, so after deserialization the DAO is looked up again through the getter.
     */
    private transient IfnInstFinancDAO instituicaoFinanceiraDao;

    private IfnInstFinancDAO getInstituicaoFinanceiraDao() {
        if (instituicaoFinanceiraDao == null) {
            instituicaoFinanceiraDao = ContextoUtil.getBean(IfnInstFinancDAO.class);
        }

        return instituicaoFinanceiraDao;
    }

    /**
     * Converte um objeto qualquer no formato string.
     *
     * @param value
     *            o objeto a ser convertido
     * @param locale
     *            o local
     * @return o objeto convertido para string
     */
    public String convertToString(Object value, Locale locale) {
        // Null, a value that is not an IfnInstFinanc, or one without a primary key all give "".
        if (value == null) {
            return "";
        } else {
            try {
                IfnInstFinanc instituicao = (IfnInstFinanc) value;
                if (instituicao.getPk() == null) {
                    return "";
                }

                // The result has the form "<formatted CNPJ> - <trimmed name>". With a null name,
                // only the CNPJ is returned.
                StringBuffer ifnStr = new StringBuffer(instituicao.getCNPJFormatado());
                if (null != instituicao.getIfnNmTrim()) {
                    ifnStr.append(SEPARADOR);
                    ifnStr.append(instituicao.getIfnNmTrim());
                }

                return ifnStr.toString();
            } catch (ClassCastException e) {
                return "";
            }
        }
    }

    /**
     * Tenta converter um objeto no formato string para um objeto indicado pelo tipo fornecido.
     *
     * @param value
     *            o valor a ser convertido
     * @param locale
     *            o locale ser utilizado na conversão
     * @return o objeto convertido do valor string
     */    
    public Object convertToObject(String value, Locale locale) {
        // Blank input, including whitespace only, converts to null without running a query.
        if(StringUtils.isBlank(value)) {
        	return null;
        }
        
        // Limit 2 splits only at the first " - ". So "<cnpj> - Banco - Filial" gives the name
        // "Banco - Filial".
        String[] partes = value.split(SEPARADOR, DOIS);
        IfnInstFinanc ifn = new IfnInstFinanc();

        // Parte 0: CNPJ.
        Integer cnpj = (Integer) new CNPJConverter().convertToObject(partes[0], Locale
                .getDefault());
        ifn.setPk(cnpj);

        if (partes.length == DOIS) {
            // Caso tenha a descrição, adiciona em IfnInstFinanc e retorna.
            String nome = partes[1];
            // When text carries a name, the name is taken as typed and the database is not
            // checked.
            ifn.setIfnNm(nome);
        } else {
            // Sem o nome da instituição, busca pelo cnpj.
            IfnInstFinanc ifnBanco = getInstituicaoFinanceiraDao().consultaPorCnpj(cnpj);

            // Se a instituição não existe no banco, retorna null.
            if (ifnBanco != null) {
                ifn.setIfnNm(ifnBanco.getIfnNm());
            } else {
                // An unknown CNPJ makes the whole conversion return null.
                ifn = ifnBanco;
            }
        }

        return ifn;
    }
}
