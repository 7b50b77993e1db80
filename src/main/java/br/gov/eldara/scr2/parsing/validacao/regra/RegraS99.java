package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.math.BigDecimal;

public class RegraS99 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

	public RegraS99(boolean isRegistrarErro) {
		super( isRegistrarErro );
	}

	/**
	 * 1 - Verifica se a remessa foi informada
	 * 2 - Verifica se o valor total do fluxo de vencimentos é maior que zero
	 * 3 - Verifica se os dias de atraso estão preenchidos
	 * 4 - Verificar se todos os vertices de atraso no fluxo de vencimentos estão vazios.
	 * 5 - Verificar se o vertice de atraso para cada informação de dias de atraso está nulo
	 */
        @Override
	public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
		// A missing operation, modality, flow or flow total ends the check with no message.
		if ( eop == null )
			return;

		if ( eop.getModalidade() == null )
			return;

		if ( eop.getFluxoVencimento() == null )
			return;

		if ( eop.getFluxoVencimento().getValorTotal() == null )
			return;

		FluxoVencimento fluxo = eop.getFluxoVencimento();
		// A positive total with every delinquency vertex empty is accepted. With a zero or
		// negative total, the vertex check below still runs.
		if ( fluxo.getValorTotal().compareTo( BigDecimal.ZERO ) > 0 ) {
			if ( verificarTodosVerticesVazio( fluxo ) )
				return;
		}

		// Null days overdue never raises a message.
		Integer diasAtrasos = eop.getDiasAtraso();
		if ( existeVerticeNaoCorrespondenteComDiasAtrasos( diasAtrasos, fluxo ) ) {
			super.registrarMensagemRelatorioErro( relatorioErro, Mensagem.REGRA_S99, eop.getNumeroRemessa(), // Identificador
					Integer.valueOf( eop.getNumeroParteRemessa() ), eop.getNumeroLinha() );
		}
	}

        @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }

        @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }

    /**
     * Verifica se o dias de atraso possui o vertíce do fluxo de vencimento preenchido
     * Por exemplo, se os dias de atraso forem entre 1 e 14 dias, então o vertíce (205) não deve estar nulo
     *
     * @param diasAtrasos
     * @return true se o vértice correspondente aos dias de atraso não estiver preenchido no fluxo de vencimento, falso de outro modo.
     */
    private boolean existeVerticeNaoCorrespondenteComDiasAtrasos(Integer diasAtrasos, FluxoVencimento fluxo) {
        // The ranges are contiguous and do not overlap, so any value from 1 up tests exactly one
        // vertex. Zero or negative days match no range and pass. For example, 45 days falls in
        // 31-60, so only a null Venc220 reports S99. Anything over 540 tests Venc290.
        return diasAtrasos != null && ((diasAtrasos >= 1 && diasAtrasos <= 14 && fluxo.getVenc205() == null) ||
                                       (diasAtrasos >= 15 && diasAtrasos <= 30 && fluxo.getVenc210() == null) ||
                                       (diasAtrasos >= 31 && diasAtrasos <= 60 && fluxo.getVenc220() == null) ||
                                       (diasAtrasos >= 61 && diasAtrasos <= 90 && fluxo.getVenc230() == null) ||
                                       (diasAtrasos >= 91 && diasAtrasos <= 120 && fluxo.getVenc240() == null) ||
                                       (diasAtrasos >= 121 && diasAtrasos <= 150 && fluxo.getVenc245() == null) ||
                                       (diasAtrasos >= 151 && diasAtrasos <= 180 && fluxo.getVenc250() == null) ||
                                       (diasAtrasos >= 181 && diasAtrasos <= 240 && fluxo.getVenc255() == null) ||
                                       (diasAtrasos >= 241 && diasAtrasos <= 300 && fluxo.getVenc260() == null) ||
                                       (diasAtrasos >= 301 && diasAtrasos <= 360 && fluxo.getVenc270() == null) ||
                                       (diasAtrasos >= 361 && diasAtrasos <= 540 && fluxo.getVenc280() == null) ||
                                       (diasAtrasos >  540 && fluxo.getVenc290() == null));
    }

    /**
     * True only when all twelve vertices used by the range check are null.
     */
    private boolean verificarTodosVerticesVazio(FluxoVencimento fluxo) {
    	return fluxo.getVenc205() == null && fluxo.getVenc210() == null && fluxo.getVenc220() == null
    			&& fluxo.getVenc230() == null && fluxo.getVenc240() == null && fluxo.getVenc245() == null
    			&& fluxo.getVenc250() == null && fluxo.getVenc255() == null && fluxo.getVenc260() == null
    			&& fluxo.getVenc270() == null && fluxo.getVenc280() == null && fluxo.getVenc290() == null;
    }

}
