/*
 * Requires characteristic 19 on an operation that has a type-1701 additional information carrying
 * the operation's own database code; otherwise it reports Mensagem.REGRA_S94 with the remittance,
 * part and line numbers. validar takes that condition from ehInformacaoAdicional1701eCdDatabase
 * and then tests the ';'-separated characteristic tokens in the same way as RegraS93.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.Arrays;
import java.util.List;

public class RegraS94 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>>{

	public RegraS94(boolean isRegistrarErro) {
		super(isRegistrarErro);
	}

	@Override
	public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
		String caracEspecial = eop.getCaracteristicaEspecial() == null ? "" : eop.getCaracteristicaEspecial();
		boolean ehInformacaoAdicional01701eCdDatabase = ehInformacaoAdicional1701eCdDatabase(eop);
		List<String> splitCaracteristica = (caracEspecial != null && caracEspecial.contains(";")) ? Arrays.asList(caracEspecial.split(";")) : Arrays.asList(caracEspecial);
		
		// A report is possible only when a matching 1701 entry exists; operations without
		// additional information, or whose entries do not match, are never flagged by this rule.
		if(ehInformacaoAdicional01701eCdDatabase && caracEspecial != null && !splitCaracteristica.contains(CaracteristicaEspecial.CARACTERISTICA_ESPECIAL_19.getCodigo())){		
			super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S94, eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
		}
	}

	@Override
	public void concluirValidacaoPai(IRelatorioErro relatorioErro) {}

	@Override
	public void concluirValidacao(IRelatorioErro relatorioErro) {}
	
	/**
	 * Percorre as informações adicionais, que devem ser todas do tipo 1701 com código preenchido,
	 * e verifica se alguma delas possui database (7 primeiros caracteres do código)
	 * igual ao código database da operação.
	 * @param eop operação avaliada
	 * @return true se encontrar uma informação adicional 1701 com a database da operação
	 */
	private boolean ehInformacaoAdicional1701eCdDatabase(AbstractEvolucaoOperacao<?> eop){
		boolean ehInfoAdicional1701eCdDatabase = false;
		if (eop.getInformacoesAdicionais() != null && eop.getInformacoesAdicionais().size() > 0) {
			for (AbstractInformacaoAdicional infoAdicional : eop.getInformacoesAdicionais()) {
				// A missing type, a type other than 1701 or an empty code ends the search with
				// false even if a later entry would match; entries after a match are never
				// examined because the loop breaks.
				if (infoAdicional.getInfCdTp() == null) {
					return false;
				}
				if (!infoAdicional.getInfCdTp().equals(TipoInformacaoAdicional.INF_ADICIONAL_1701)) {
					return false;
				}else if (infoAdicional.getInfCd() == null || infoAdicional.getInfCd().isEmpty()) {
					return false;
				}
				String dtbCampoCd = "";
				// Codes shorter than 7 characters skip substring, which would otherwise throw
				// StringIndexOutOfBoundsException; for "ABCDEFGH" the database part is "ABCDEFG".
				if (infoAdicional.getInfCd() != null && infoAdicional.getInfCd().length() < 7) {
					dtbCampoCd = "";
				} else {
					dtbCampoCd = infoAdicional.getInfCd().substring(0, 7);
				}
				CodigoDataBase codigoDatabase = new CodigoDataBase(dtbCampoCd);
				if (infoAdicional.getInfCdTp() != null && infoAdicional.getInfCdTp().equals(TipoInformacaoAdicional.INF_ADICIONAL_1701) && infoAdicional.getInfCd() != null) {
					// CodigoDataBase.equals against the operation's own database code decides the
					// match, and the first match ends the loop.
					if (eop.getCodigoDatabase().equals(codigoDatabase)) {
						ehInfoAdicional1701eCdDatabase = true;
						break;
					}
				}
			}
		}
		return ehInfoAdicional1701eCdDatabase;
	}
}
