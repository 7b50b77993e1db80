package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.Set;

/**
 * 
 * Quando a evoluÃ§Ã£o nÃ£o for de saÃ­da, as informaÃ§Ãµes adicionais de cedente e de contrato da cessÃ£o
 * devem constar juntas ou estar ambas ausentes.
 * 
 */
public class RegraS40  extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>>{

	public RegraS40(boolean isRegistrarErro) {
		super(isRegistrarErro);
	}

	@Override
	public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
		// Evoluções de saída are exempt from the pairing rule.
		if (eop.getIndicadorSaida()){
			return;
		}
		
		boolean contemCedente = contemInf(eop, TipoInformacaoAdicional.CEDENTE_CESSAO);
		boolean contemContrato = contemInf(eop, TipoInformacaoAdicional.CONTRATO_CESSAO);
		
		//Apenas uma das duas informaÃ§Ãµes presente figura como inconsistente.
		if ((contemCedente && contemContrato) || (!contemCedente && !contemContrato)){
			return;
		}
		
		registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S40, eop.getNumeroRemessa(),
                                                                                eop.getNumeroParteRemessa(),
                                                                                eop.getNumeroLinha());
	}

	/**
	 * Valida se existe alguma informaÃ§Ã£o adicional na lista.
	 * 
	 * @param eop
	 * @param infs
	 * @return
	 */
	private boolean contemInf(AbstractEvolucaoOperacao<?> eop, Set<TipoInformacaoAdicional> infs) {
		// Any single type from the set counts as present.
		for (AbstractInformacaoAdicional<?> inf : eop.getInformacoesAdicionais() ){
			if (infs.contains(inf.getInfCdTp())){
				return true;
			}
		}
	
		return false;
	}

	@Override
	public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
		
	}

	@Override
	public void concluirValidacao(IRelatorioErro relatorioErro) {
		
	}
}
