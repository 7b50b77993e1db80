package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.StringUtil;

/**
 * <p>
 * Validar se o IDENTIFICADOR atribuido pela IF à operação(informação adicional) possui CNPJ igual ao IDENTIFICADOR da
 * IF que enviou o arquivo, no arquivo XML.
 * <ul>
 * <li>Realizar consulta no Elemento 'InfA' (Informação adicional);</li>
 * <li>Preenchido com o código '1601' e Opcional `Identificador da operação atribuido pela IF credora (INF-CD-IDENT).</li>
 * <li>O valor não pode ter campo preenchido igual ao CNPJ da IF e Identificador da agência
 * (Elemento idFilial).</li>
 * </ul>
 * </p>
 * 
 */
public class RegraS78 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    public RegraS78(boolean registraErro) {
        super(registraErro);
    }

    /**
     * Reports REGRA_S78 once for each 1601 information that matches, so one operation may get
     * several messages.
     */
    @Override
    public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {

     // Buscando o CNPJ da IF da operação
    	Integer CNPJ = eop.getCnpjIf();
    	String identCnpj = "";
    	Integer identCnpjConvertido = 0;
    	
        for (AbstractInformacaoAdicional<?> inf : eop.getInformacoesAdicionais()) {
            if (TipoInformacaoAdicional.INF_ADICIONAL_1601.equals(inf.getInfCdTp())) {
            	// Codigo 1601
            	identCnpj = "";
            	identCnpjConvertido = 0;
            	if (inf.getInfCdIdent() != null && inf.getInfCdIdent().length() >= 8) {
            		
            		try {
            			// Tentando converter valor para numero
            			identCnpj = inf.getInfCdIdent().substring(0, 8);
            			// parseInt drops leading zeros, so a prefix "00012345" gives 12345 and can
            			// equal an Integer CNPJ of 12345. A non-numeric prefix is caught here and
            			// does not stop the loop.
            			identCnpjConvertido = Integer.parseInt(identCnpj);
					} catch (Exception e) {
						// não foi possivel converter
						identCnpj = "";
					}
            	}
            	
            	// Validação do CNPJ da IF e da filial
            	if ( 
            			(CNPJ != null 
            			  && !StringUtil.isBlank(identCnpj)
            			  && identCnpjConvertido.equals(CNPJ)
            		    )
            		   || (inf.getInfCdIdent() != null && inf.getInfCdIdent().equals(eop.getCnpjFilial()))
            		 ) {
            		// Reached when the first 8 characters equal the IF's CNPJ or the whole
            		// identifier equals getCnpjFilial.
            		registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S78, eop.getNumeroRemessa(),
                            eop.getNumeroParteRemessa(), eop.getNumeroLinha());
            	}
            }
        }
    }
    
    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    	// Não existe nada a ser feito
    }
    
    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    	// Não existe nada a ser feito
    }

}
