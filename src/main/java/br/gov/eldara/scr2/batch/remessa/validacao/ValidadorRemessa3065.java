/*
 * Validates a resulting document with a single client-duplicate rule variant. validar passes the
 * serializar flag, lets the rule write errors into the shared report, and swallows only the
 * maximum-error exception. It concludes the rule afterwards and returns whether the report stayed
 * free of errors.
 */
package br.gov.eldara.scr2.batch.remessa.validacao;

import br.gov.eldara.scr2.batch.remessa.validacao.regra.IRegraValidacaoRemessa;
import br.gov.eldara.scr2.batch.remessa.validacao.regra.RegraFimValidacaoDuplicatasClienteRemessa3065;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.parsing.excecao.ExcecaoNumeroMaximoErrosAtingido;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ValidadorRemessa3065 {

	private final List<IRegraValidacaoRemessa> regras = new ArrayList<IRegraValidacaoRemessa>();

    private boolean serializar;

	private static final Logger LOG = LoggerFactory.getLogger(ValidadorRemessa3065.class);

	public ValidadorRemessa3065() {
		// The only registered rule, so its validate and conclude calls are the whole pipeline.
		regras.add(new RegraFimValidacaoDuplicatasClienteRemessa3065());
	}


	public boolean validar(
			final DreDocResultante documentoResultante,
			final IRelatorioErro relatorioErro) {
		try {
			for (IRegraValidacaoRemessa regra : regras) {
                // The flag is copied before each run, so setSerializar affects the next
                // validation.
                regra.setSerializar(isSerializar());
                regra.validar(documentoResultante, relatorioErro);
			}
		} catch (ExcecaoNumeroMaximoErrosAtingido excecaoNumeroMaximoErrosAtingido) {
		} finally {
			// This runs after normal completion, the error-limit stop, or any other exception.
			concluirValidacao(documentoResultante);
		}
		// Errors recorded before the limit was hit still make this false.
		return !relatorioErro.hasErros();
	}

	public void concluirValidacao(DreDocResultante documentoResultante) {
		for (final IRegraValidacaoRemessa regra : regras) {
			regra.concluirValidacao(documentoResultante);
		}
	}

	public boolean isSerializar() {
		return serializar;
	}

	public void setSerializar(boolean serializar) {
		this.serializar = serializar;
	}

}
