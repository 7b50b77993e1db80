/*
 * Forbids special characteristic 19 on operations classified in financial-instrument stage 1 or 2,
 * reporting Mensagem.REGRA_S95 with the remittance, part and line numbers. The stage is read from
 * the Res4966 financial-instrument record, which evolution and correction records expose through
 * different types. Together with RegraS93, which requires characteristic 19 when amounts are more
 * than 90 days overdue, this rule bounds when that characteristic may appear.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.ContInstrumentosFinanceirosRes4966;
import br.gov.eldara.scr2.negocio.entidade.CopContInstrumentosFinanceirosRes4966;
import br.gov.eldara.scr2.negocio.entidade.CopCorrecaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoEstagioInstrumentoFinanceiro;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.Arrays;
import java.util.List;

public class RegraS95 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>>{

	/**
	 * Stages that rule out characteristic 19; the constructor fills the list once per instance and
	 * validar only reads it.
	 */
	private List<TipoEstagioInstrumentoFinanceiro> listaEstagioInstFin;
	
	public RegraS95(boolean isRegistrarErro) {
		super(isRegistrarErro);
		listaEstagioInstFin = Arrays.asList(TipoEstagioInstrumentoFinanceiro.ESTAGIO_1,
				TipoEstagioInstrumentoFinanceiro.ESTAGIO_2);
	}

	@Override
	public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
		String caracEspecial = eop.getCaracteristicaEspecial() == null ? "" : eop.getCaracteristicaEspecial();
		List<String> splitCaracteristica = (caracEspecial != null && caracEspecial.contains(";")) ? Arrays.asList(caracEspecial.split(";")) : Arrays.asList(caracEspecial);
		TipoEstagioInstrumentoFinanceiro tipoEstagio = null;
		
		// An operation of any other subtype, or one without a Res4966 record, leaves tipoEstagio
		// null, and the rule then reports nothing.
		if (eop instanceof EopEvolucaoOperacao) {
			ContInstrumentosFinanceirosRes4966 contInstFinanc = ((EopEvolucaoOperacao) eop)
					.getContInstrumentosFinanceirosRes4966();
			if (contInstFinanc != null) {
				tipoEstagio = contInstFinanc.getEstagioInstFinanc();
			}
		} else if (eop instanceof CopCorrecaoOperacao) {
			CopContInstrumentosFinanceirosRes4966 contInstFinanc = ((CopCorrecaoOperacao) eop)
					.getCopContInstrumentosFinanceirosRes4966();
			if (contInstFinanc != null) {
				tipoEstagio = contInstFinanc.getEstagioInstFinanc();
			}
		}
		
		// Operações nos estágios 1 ou 2 não podem ter a característica especial 19
		if(tipoEstagio != null && listaEstagioInstFin.contains(tipoEstagio) && 
				caracEspecial != null && splitCaracteristica.contains(CaracteristicaEspecial.CARACTERISTICA_ESPECIAL_19.getCodigo())){		
			
			// A report needs a stage-1 or stage-2 operation whose characteristic string has a
			// token exactly equal to the code of characteristic 19; for "A;B" only A and B are
			// compared, so the code inside a longer token does not match.
			super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S95, eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
		}
	}

	@Override
	public void concluirValidacaoPai(IRelatorioErro relatorioErro) {}

	@Override
	public void concluirValidacao(IRelatorioErro relatorioErro) {}
}
