/*
 * Checks that an operation whose modality code starts with "08" and that carries Sicor data has
 * maturity-flow sums consistent with its Sicor situation, and reports Mensagem.REGRA_S92 with the
 * line number when they are not. validar returns early when any additional information has a type
 * in TipoInformacaoAdicional.INF_03. Otherwise it branches on the concrete subtype,
 * EopEvolucaoOperacao or CopCorrecaoOperacao, because each exposes its Sicor record through a
 * different class. Both branches apply the same four checks against the static situation sets. The
 * private helpers at the end test single FluxoVencimento vertices for a positive value and treat
 * null as absent.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.entidade.CopCorrecaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.CopSicInformacaoSicor;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.entidade.SicInformacaoSicor;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.SituacaoSicor;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Para operações cuja modalidade inicia com '08' e que possuem informação do Sicor:
 * <ul>
 *      <li> - Se a situação do Sicor for 01, 03, 04, 05, 06, 11 ou 12, a soma da carteira ativa do fluxo de vencimentos deve ser maior que 0.</li>
 *      <li> - Se a situação do Sicor for 02, a soma da carteira ativa vencida do fluxo de vencimentos deve ser maior que 0.</li>
 *      <li> - Se a situação do Sicor for 09, a soma da carteira baixada para prejuízo do fluxo de vencimentos deve ser maior que 0.</li>
 *      <li> - Se a situação do Sicor for 07 ou 08, a soma da carteira ativa do fluxo de vencimentos não pode ser maior que 0.</li>
 * </ul>
 */
public class RegraS92 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>>{

	
	/**
	 * Situations for which the active-portfolio sum must be positive; it is static and only read
	 * through contains, so every instance shares it.
	 */
	private static final HashSet<SituacaoSicor> DOMINIO_01_03_04_05_06_11_12 = new HashSet<SituacaoSicor>(Arrays.asList(new SituacaoSicor[]{ SituacaoSicor.SOR01, SituacaoSicor.SOR03, SituacaoSicor.SOR04,SituacaoSicor.SOR05, SituacaoSicor.SOR06, SituacaoSicor.SOR11, SituacaoSicor.SOR12 }));
	/**
	 * Situations for which the active-portfolio sum must not be positive; this set does not
	 * overlap the other set, SOR02 or SOR09, so at most one branch of validar can match a given
	 * situation.
	 */
	private static final HashSet<SituacaoSicor> DOMINIO_07_08 = new HashSet<SituacaoSicor>(Arrays.asList(new SituacaoSicor[]{ SituacaoSicor.SOR07, SituacaoSicor.SOR08 }));
	
	/**
	 * The flag goes to ControleRegistroAvisoErro, whose registrarMensagemRelatorioErro does the
	 * reporting in every branch of validar.
	 */
	public RegraS92(boolean isRegistrarErro){
		super(isRegistrarErro);
	}

	/**
	 * Nothing is reported when the modality, the Sicor record or the maturity flow is missing, or
	 * when the situation belongs to none of the four groups.
	 */
	@Override
	public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {

		// A regra não se aplica caso exista informação adicional de saída
		if(operacaoPossuiInfAdicionalDeSaida(eop)){return;}
		
		// The two branches differ only in the type of the Sicor record; an instance of any other
		// subtype passes without checks.
		if(eop instanceof EopEvolucaoOperacao){
			
			SicInformacaoSicor sicor = ((EopEvolucaoOperacao)eop).getInformacaoSicor();
			FluxoVencimento fluxoVencimento = eop.getFluxoVencimento();
			// A null modality counts as not 08xx, so the rule is skipped; ehModalidade08xx also
			// guards against a null code.
			boolean modalidade08XX = eop.getModalidade() != null ? ehModalidade08xx(eop.getModalidade().getCodigo()) : false;
			
			if(modalidade08XX && sicor != null){
		
				// A null situation makes all four flags false, because HashSet.contains and equals
				// both accept null without throwing.
				boolean situacaoSicor_01_03_04_05_06_11_12Esperada = DOMINIO_01_03_04_05_06_11_12.contains(sicor.getSituacao());
				boolean situacaoSicor_02Esperada = SituacaoSicor.SOR02.equals(sicor.getSituacao());
				boolean situacaoSicor_09Esperada = SituacaoSicor.SOR09.equals(sicor.getSituacao());
				boolean situacaoSicor_07_08Esperada = DOMINIO_07_08.contains(sicor.getSituacao());
				
				// A sum of exactly zero is an error here: with SOR01 and an active-portfolio sum
				// of 0, compareTo gives 0, which is <= 0, and the message is raised, while a sum
				// of 150.00 gives 1 and passes. The 07/08 branch inverts this and errors only when
				// the sum is above zero.
				if(situacaoSicor_01_03_04_05_06_11_12Esperada && fluxoVencimento != null && fluxoVencimento.somarFluxoVencimentoCarteiraAtiva().compareTo(BigDecimal.ZERO) <= 0) {
					registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S92, eop.getNumeroLinha());					
				}else if(situacaoSicor_02Esperada && fluxoVencimento != null && fluxoVencimento.somarFluxoVencimentoCarteiraAtivaVencida().compareTo(BigDecimal.ZERO) <= 0){
					registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S92, eop.getNumeroLinha());
				}else if(situacaoSicor_09Esperada && fluxoVencimento != null && fluxoVencimento.somarFluxoVencimentoCarteiraBaixadaPrejuizo().compareTo(BigDecimal.ZERO) <= 0){
					registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S92, eop.getNumeroLinha());
				}else if(situacaoSicor_07_08Esperada && fluxoVencimento != null && fluxoVencimento.somarFluxoVencimentoCarteiraAtiva().compareTo(BigDecimal.ZERO) > 0) {
					registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S92, eop.getNumeroLinha());
				}
				
			}
			
		}else if(eop instanceof CopCorrecaoOperacao){
			
			// Correction records carry a CopSicInformacaoSicor, but its situation is compared
			// against the same SituacaoSicor sets as in the evolution branch.
			CopSicInformacaoSicor copSic = ((CopCorrecaoOperacao)eop).getInformacaoSicor();
			FluxoVencimento fluxoVencimento = eop.getFluxoVencimento();
			boolean modalidade08XX = eop.getModalidade() != null ? ehModalidade08xx(eop.getModalidade().getCodigo()) : false;
			
			if(modalidade08XX && copSic != null){
				boolean situacaoSicor_01_03_04_05_06_11_12Esperada = DOMINIO_01_03_04_05_06_11_12.contains(copSic.getSituacao());
				boolean situacaoSicor_02Esperada = SituacaoSicor.SOR02.equals(copSic.getSituacao());
				boolean situacaoSicor_09Esperada = SituacaoSicor.SOR09.equals(copSic.getSituacao());
				boolean situacaoSicor_07_08Esperada = DOMINIO_07_08.contains(copSic.getSituacao());
				
				// These are the same conditions and message as in the evolution branch, so a
				// change to one branch has to be mirrored in the other to keep both record kinds
				// validated alike.
				if(situacaoSicor_01_03_04_05_06_11_12Esperada &&
						fluxoVencimento != null && fluxoVencimento.somarFluxoVencimentoCarteiraAtiva().compareTo(BigDecimal.ZERO) <= 0){
					registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S92, eop.getNumeroLinha());
				}else if(situacaoSicor_02Esperada && fluxoVencimento != null && fluxoVencimento.somarFluxoVencimentoCarteiraAtivaVencida().compareTo(BigDecimal.ZERO) <= 0){
					registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S92, eop.getNumeroLinha());
				}else if(situacaoSicor_09Esperada && fluxoVencimento != null && fluxoVencimento.somarFluxoVencimentoCarteiraBaixadaPrejuizo().compareTo(BigDecimal.ZERO) <= 0){
					registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S92, eop.getNumeroLinha());
				}else if(situacaoSicor_07_08Esperada && fluxoVencimento != null && fluxoVencimento.somarFluxoVencimentoCarteiraAtiva().compareTo(BigDecimal.ZERO) > 0){
					registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S92, eop.getNumeroLinha());
				}
			}
			
		}
			
	}
	
	/**
	 * Returns true at the first additional information whose type code is contained in INF_03; an
	 * empty list gives false and lets the rule run.
	 */
	private boolean operacaoPossuiInfAdicionalDeSaida(AbstractEvolucaoOperacao<?> eop) {

		for (AbstractInformacaoAdicional<?> inf : eop.getInformacoesAdicionais()) {
			if(TipoInformacaoAdicional.INF_03.contains(inf.getInfCdTp())){
				return true;
			}
		}
		return false;
	}
	
	
	private boolean operacaoModalidadeRuralEPossuiSicor(AbstractEvolucaoOperacao<?> eop) {
		return false;
	}
	
	/**
	 * Negation of possuiCarteiraAtiva, so it yields true when every listed vertex is null or at
	 * most zero.
	 */
	private boolean naoPossuiCarteiraAtiva(FluxoVencimento fluxoVencimento){
		return !possuiCarteiraAtiva(fluxoVencimento);
	}
	
	/**
	 * True when any of vertices 310, 320 or 330 is above zero; fluxoVencimento must not be null.
	 */
	private boolean possuiOperacaoBaixadaParaPrejuizo(FluxoVencimento fluxoVencimento) {
		return (ehVerticeMaiorQueZero(fluxoVencimento.getVenc310()) || 
				ehVerticeMaiorQueZero(fluxoVencimento.getVenc320()) || 
				ehVerticeMaiorQueZero(fluxoVencimento.getVenc330()));
	}

	/**
	 * Covers the 2xx vertices from 205 to 290, which possuiCarteiraAtiva also checks, so any flow
	 * that makes this true also makes possuiCarteiraAtiva true.
	 */
	private boolean possuiCarteiraAtivaVencida(FluxoVencimento fluxoVencimento) {
		return (ehVerticeMaiorQueZero(fluxoVencimento.getVenc205()) ||
				ehVerticeMaiorQueZero(fluxoVencimento.getVenc210()) || 
				ehVerticeMaiorQueZero(fluxoVencimento.getVenc220()) || 
				ehVerticeMaiorQueZero(fluxoVencimento.getVenc230()) || 
				ehVerticeMaiorQueZero(fluxoVencimento.getVenc240()) ||  
                ehVerticeMaiorQueZero(fluxoVencimento.getVenc245()) ||  
                ehVerticeMaiorQueZero(fluxoVencimento.getVenc250()) ||  
                ehVerticeMaiorQueZero(fluxoVencimento.getVenc255()) ||  
                ehVerticeMaiorQueZero(fluxoVencimento.getVenc260()) ||  
                ehVerticeMaiorQueZero(fluxoVencimento.getVenc270()) ||  
                ehVerticeMaiorQueZero(fluxoVencimento.getVenc280()) ||  
                ehVerticeMaiorQueZero(fluxoVencimento.getVenc290()));
	}

	/**
	 * Short-circuits at the first positive vertex between 110 and 290; it returns false only when
	 * each listed vertex is null or at most zero.
	 */
	private boolean possuiCarteiraAtiva(FluxoVencimento fluxoVencimento) {
		return (ehVerticeMaiorQueZero(fluxoVencimento.getVenc110()) ||
                 ehVerticeMaiorQueZero(fluxoVencimento.getVenc120()) ||
                 ehVerticeMaiorQueZero(fluxoVencimento.getVenc130()) || 
                 ehVerticeMaiorQueZero(fluxoVencimento.getVenc140()) ||  
                 ehVerticeMaiorQueZero(fluxoVencimento.getVenc150()) ||  
                 ehVerticeMaiorQueZero(fluxoVencimento.getVenc160()) ||  
                 ehVerticeMaiorQueZero(fluxoVencimento.getVenc165()) ||  
                 ehVerticeMaiorQueZero(fluxoVencimento.getVenc170()) ||  
                 ehVerticeMaiorQueZero(fluxoVencimento.getVenc175()) ||  
                 ehVerticeMaiorQueZero(fluxoVencimento.getVenc180()) || 
                 ehVerticeMaiorQueZero(fluxoVencimento.getVenc190()) ||
                 ehVerticeMaiorQueZero(fluxoVencimento.getVenc199()) ||   
                 ehVerticeMaiorQueZero(fluxoVencimento.getVenc205()) ||  
                 ehVerticeMaiorQueZero(fluxoVencimento.getVenc210()) ||  
                 ehVerticeMaiorQueZero(fluxoVencimento.getVenc220()) || 
                 ehVerticeMaiorQueZero(fluxoVencimento.getVenc230()) || 
                 ehVerticeMaiorQueZero(fluxoVencimento.getVenc240()) ||  
                 ehVerticeMaiorQueZero(fluxoVencimento.getVenc245()) ||  
                 ehVerticeMaiorQueZero(fluxoVencimento.getVenc250()) ||  
                 ehVerticeMaiorQueZero(fluxoVencimento.getVenc255()) ||  
                 ehVerticeMaiorQueZero(fluxoVencimento.getVenc260()) ||  
                 ehVerticeMaiorQueZero(fluxoVencimento.getVenc270()) ||  
                 ehVerticeMaiorQueZero(fluxoVencimento.getVenc280()) ||  
                 ehVerticeMaiorQueZero(fluxoVencimento.getVenc290()));
	}
	
	/**
	 * BigDecimal.compareTo ignores scale, so 0.00 compares equal to zero and gives false, 0.01
	 * gives 1 and true, and null gives false.
	 */
	private boolean ehVerticeMaiorQueZero(BigDecimal vertice) {
		return (vertice != null && vertice.compareTo(new BigDecimal(0)) == 1);
	}

	/**
	 * Both completion hooks are empty because this rule judges each operation alone and keeps no
	 * state between calls.
	 */
	@Override
	public void concluirValidacaoPai(IRelatorioErro relatorioErro) {}
	@Override
	public void concluirValidacao(IRelatorioErro relatorioErro) {}

	/**
	 * Plain prefix test on the raw code: "0801" passes, while "801" and " 0801" do not.
	 */
	private boolean ehModalidade08xx(String modalidade) {
		return modalidade != null && modalidade.startsWith("08");
	}

}
