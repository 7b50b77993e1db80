/*
 * Flags an operation with REGRA_C28 when it has no contracted value, its modality is not in the
 * revolving list, and its highest non-null maturity code is above 80. validar requires a
 * contracting date and a maturity flow before realizaValidacaoRegra runs. The modality list is
 * built once by carregaListaModalidadesRotativas when the class loads.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Classe que implementa a regra C28
 * Se não houver valor contratado o maior código de vencimento não poderá ser superior a 80, com exceção para crédito rotativo.
 * </p>
 * 
 */

public class RegraC28
	extends ControleRegistroAvisoErro
	implements RegraValidacao<AbstractEvolucaoOperacao<?>> {
	
    //	Fields Específicos
	protected static final List<ModalidadeOperacao> LISTA_MODALIDADES_ROTATIVAS = carregaListaModalidadesRotativas();
	
    public RegraC28(boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

	@Override
	public void validar(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro) {
		// Both the contracting date and the maturity flow must be non-null before the rule runs.
		// The flow is dereferenced below, and if either is missing no message is registered.
		if(eopEvolucaoOperacao != null && eopEvolucaoOperacao.getDataContratacao() != null && eopEvolucaoOperacao.getFluxoVencimento() != null){
			realizaValidacaoRegra(eopEvolucaoOperacao, relatorioErro);
		}
	}

	@Override
	public void concluirValidacao(IRelatorioErro relatorioErro) {
	}

    /**
     * With no contracted value, a modality outside the list and a maximum code of 81, the message
     * is registered. A maximum of 80, any contracted value, or a listed modality prevents it. At
     * most one message is registered per operation.
     */
    private void realizaValidacaoRegra(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro) {
    	
    	//Se não houver valor contratado o maior código de vencimento não poderá ser superior a 80,
    	//com exceção para crédito rotativo.
    	if (eopEvolucaoOperacao.getValorContratado() == null 
    			&& !LISTA_MODALIDADES_ROTATIVAS.contains(eopEvolucaoOperacao.getModalidade()) 
    			&& eopEvolucaoOperacao.getFluxoVencimento().getMaiorCodigoVencimentoNaoNulo() > 80) {
    		
			super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C28, eopEvolucaoOperacao
					.getNumeroRemessa(), eopEvolucaoOperacao.getNumeroParteRemessa(), eopEvolucaoOperacao.getNumeroLinha());
    	}
    	
    }

    /**
     * The list holds eight fixed modalities plus every entry of MODALIDADES_19XX. It is a plain
     * ArrayList, so contains does a linear scan using equals.
     */
    private static List<ModalidadeOperacao> carregaListaModalidadesRotativas() {
    	List<ModalidadeOperacao> listaModalidadesRotativas = new ArrayList<ModalidadeOperacao>();
    	listaModalidadesRotativas.add(ModalidadeOperacao.MODALIDADE_0101);
    	listaModalidadesRotativas.add(ModalidadeOperacao.MODALIDADE_0204);
    	listaModalidadesRotativas.add(ModalidadeOperacao.MODALIDADE_0210);
    	listaModalidadesRotativas.add(ModalidadeOperacao.MODALIDADE_0213);
    	listaModalidadesRotativas.add(ModalidadeOperacao.MODALIDADE_0214);
    	listaModalidadesRotativas.add(ModalidadeOperacao.MODALIDADE_0217);
    	listaModalidadesRotativas.add(ModalidadeOperacao.MODALIDADE_0406);
    	listaModalidadesRotativas.add(ModalidadeOperacao.MODALIDADE_1304);
    	listaModalidadesRotativas.addAll(ModalidadeOperacao.MODALIDADES_19XX);
		return listaModalidadesRotativas;
	}

	@Override
	public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
	}
	
}
