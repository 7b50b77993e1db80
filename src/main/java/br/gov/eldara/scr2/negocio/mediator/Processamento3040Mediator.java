package br.gov.eldara.scr2.negocio.mediator;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.indicio.AnaliseIndicio;
import br.gov.eldara.scr2.negocio.entidade.indicio.AnaliseQuestionamento;
import br.gov.eldara.scr2.negocio.entidade.indicio.GestaoIndicio;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.io.Serializable;

/**
 * Situação da remessa do Documento 3040 conforme a análise dos seus indícios.
 */
public class Processamento3040Mediator implements Serializable {

	private static final long serialVersionUID = 1L;

	public void tentarAceitarRemessa(GestaoIndicio gestaoIndicio) {
	}

	public void questionarRemessa(DreDocResultante documento, GestaoIndicio gestaoIndicio) {
	}

	public void rejeitarRemessaSemMover(DreDocResultante documento, GestaoIndicio gestaoIndicio,
			IRelatorioErro relatorioErro) {
	}

	public void atualizarValoresDatabase(DreDocResultante documento) {
	}

	public IRelatorioErro criarRelatorioErroRejeicaoIndicios(Mensagem mensagem, String[] argumentos) {
		return null;
	}

	public void inclusaoUltimoEventoIndicioRejeitado(AnaliseIndicio analise) {
	}

	public void inclusaoUltimoEventoQuestionamentoRejeitado(AnaliseQuestionamento analise) {
	}
}
