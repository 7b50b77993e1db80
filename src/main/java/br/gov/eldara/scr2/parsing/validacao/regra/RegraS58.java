package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.StringUtil;

import java.util.EnumSet;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 * Implementação da Regra de validação S058
 * do Manual do Sistema de Registrado de Operações
 * do Banco Central do Brasil (SCR 2.0).
 * 
 * <p>
 * <b>Identificação no manual: </b>
 * 3.10.2.2.56<br>
 * <b>Descrição: </b>
 * Para pessoa jurídica, a inclusão de operações deve ser feita com CNPJ da pessoa jurídica, exceto para:
 * <ul>
 * <li>Dia (modalidade 0204)</li>
 * <li>Crédito rotativo (modalidade 1501/1502)</li>
 * <li>Adiantamentos a empregados (modalidade 1599)</li>
 * <li>Pré-fixadas(modalidade 19)</li>
 * <li>Cooperados(modalidade 1304)</li>
 * <li>Cheque especial(modalidade 0406)</li>
 * </ul>
 * Natureza 32 - Créditos a vencer de venda/cessão de carteira
 * Natureza 33 - Créditos vencidos de venda/cessão de carteira
 * Natureza 34 - Contingências relativas a créditos cedidos
 * </p>
 * 
 */
public class RegraS58 extends ControleRegistroAvisoErro 
                      implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    /** Modalidades de excecao. **/
	public static final Set<ModalidadeOperacao> MOD_EXCECOES = EnumSet.of(                                                                  
                                                                     ModalidadeOperacao.MODALIDADE_0204  //
                                                                    ,ModalidadeOperacao.MODALIDADE_0406  //
                                                                    ,ModalidadeOperacao.MODALIDADE_1304 //
                                                                    ,ModalidadeOperacao.MODALIDADE_1501/// 
                                                                    ,ModalidadeOperacao.MODALIDADE_1502 // 
                                                                    ,ModalidadeOperacao.MODALIDADE_1599 //
                                                                    ,ModalidadeOperacao.MODALIDADE_1901 //
                                                                    ,ModalidadeOperacao.MODALIDADE_1902 // 
                                                                    ,ModalidadeOperacao.MODALIDADE_1903 //
                                                                    ,ModalidadeOperacao.MODALIDADE_1904 //
                                                                    ,ModalidadeOperacao.MODALIDADE_1905 //
                                                                    ,ModalidadeOperacao.MODALIDADE_1906 //
                                                                    ,ModalidadeOperacao.MODALIDADE_1907 //
                                                                    ,ModalidadeOperacao.MODALIDADE_1908 //
                                                                    ,ModalidadeOperacao.MODALIDADE_1909 //
                                                                    ,ModalidadeOperacao.MODALIDADE_1910 //
                                                                    ,ModalidadeOperacao.MODALIDADE_1999 // 
                                                                                                          );

    /**
     * Instancia a Regra {@value #chave}.
     * @param registraErro Registra ou não erro nas validações.
     */
    public RegraS58(final boolean registraErro) {
        super(registraErro);
    }

    /**
     * {@inheritDoc}
     */
    public void validar(final AbstractEvolucaoOperacao<?> operacao,
    		            final IRelatorioErro relatorioErro) {
     
    	    // An S58 message needs all three conditions: a modality outside MOD_EXCECOES, a
    	    // legal-entity client whose code equals the institution CNPJ, and a nature other than
    	    // 32, 33 or 34. The checks short-circuit left to right, so the CNPJ comparison runs
    	    // only for non-exception modalities.
    	    if (!isExcecao(operacao) 
    	       && temMesmoCNPJ(operacao)  
    		   && !isExcecaoNaturezaOperacao(operacao)){
    		   registrarMensagemRelatorioErro(relatorioErro,
    				   Mensagem.REGRA_S58, operacao.getNumeroRemessa(),
    				   operacao.getNumeroParteRemessa(),
    				   operacao.getNumeroLinha());
    	    	
    	}
    }
    
    /**
     * Verifica se a Modalidade de Operacao validada esta na lista de excecoes
     * @param eop Operacao a ser validada.
     * @return boolean indicando se a Modalidade esta na lista de excecao
     */
    private boolean isExcecao (final AbstractEvolucaoOperacao<?> eop) {
        boolean isExcecao = false;
        // A null modality is not in MOD_EXCECOES, so such operations are still checked. The 19xx
        // modalities are listed one by one, so a new 19xx modality is checked unless it is added
        // to the set.
        isExcecao = MOD_EXCECOES.contains(eop.getModalidade());
        return isExcecao;
    }
    
    /**
     * Verifica se a Natureza de Operacao da operacao validada é Natureza 32 e 33 
     * e 34 que são excessoes de validacao 
     * @param eop Operacao a ser validada.
     * @return boolean indicando se a Natureza de Operacao é uma Natureza de excecao
     */
    private boolean isExcecaoNaturezaOperacao(final AbstractEvolucaoOperacao<?> eop) {
        boolean result = false;
        // A null nature matches none of the three constants, so the operation is not exempted.
        if (NaturezaOperacao.OP_32.equals(eop.getNatureza()) 
            || NaturezaOperacao.OP_33.equals(eop.getNatureza())
                || NaturezaOperacao.OP_34.equals(eop.getNatureza())) {
            result = true;
        } 
        return result;
    }
    
    /**
     * Verifica se o Tipo de cliente da operacao validada é PJ e possui 
     * o mesmo CNPJ da Operacao validada.
     * @param eop Operacao a ser validada.
     * @return booleano indicando se o CNPJ é igual.
     */
    private boolean temMesmoCNPJ(final AbstractEvolucaoOperacao<?> eop) {
        // Only legal-entity client types are compared. Any other client type never triggers the
        // rule.
        if (TipoCliente.isTipoPessoaJuridica(eop.getTipoCliente())) {
        		// The institution CNPJ is turned into text and passed through
        		// StringUtil.insereZeros with width 8. The client code must match that form
        		// exactly to count as the same CNPJ.
        		String cnpjIf = StringUtil.insereZeros(eop.getCnpjIf().toString(), 8);
        		// StringUtils.equals is null-safe, so a null client code gives false instead of
        		// throwing.
        		return StringUtils.equals(eop.getCodigoCliente(), cnpjIf);
        }
        else {
            return false;
        }
    }

    /**
     * Nao ha implementacao para esta funcao. 
     */
    public void concluirValidacao(final IRelatorioErro relatorioErro) {
           // Nada a fazer nivel de operacao
    }
    
    /**
     * Nao ha implementacao para esta funcao. 
     */
    public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {
           // Nada a fazer 
    }

}
