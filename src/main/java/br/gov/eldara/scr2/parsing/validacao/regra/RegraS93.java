/*
 * Reports Mensagem.REGRA_S93 with the remittance, part and line numbers when an operation's
 * maturity flow has a positive sum of amounts more than 90 days overdue but its
 * special-characteristic list lacks characteristic 19. Characteristics arrive as one ';'-separated
 * string and are matched as whole tokens.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public class RegraS93 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>>{

	public RegraS93(boolean isRegistrarErro) {
		super(isRegistrarErro);
	}

	@Override
	public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
		FluxoVencimento fluxoVencimento = eop.getFluxoVencimento();
		String caracEspecial = eop.getCaracteristicaEspecial() == null ? "" : eop.getCaracteristicaEspecial();
		// Match is by exact token: for "A;B" only A and B are compared, so the code of
		// characteristic 19 with a trailing space, or inside a longer token, does not count. A
		// null characteristic becomes an empty string, so such an operation with overdue amounts
		// is reported.
		List<String> splitCaracteristica = (caracEspecial != null && caracEspecial.contains(";")) ? Arrays.asList(caracEspecial.split(";")) : Arrays.asList(caracEspecial);
		
		// Vencidos acima de 90 dias exigem a característica especial 19
		if(fluxoVencimento != null && fluxoVencimento.somarFluxoVencimentoVencidos90Dias().compareTo(BigDecimal.ZERO) > 0 && 
				(caracEspecial == null || !splitCaracteristica.contains(CaracteristicaEspecial.CARACTERISTICA_ESPECIAL_19.getCodigo()))){
			
			super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S93, eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
		}
	}

	@Override
	public void concluirValidacaoPai(IRelatorioErro relatorioErro) {}

	@Override
	public void concluirValidacao(IRelatorioErro relatorioErro) {}



}
