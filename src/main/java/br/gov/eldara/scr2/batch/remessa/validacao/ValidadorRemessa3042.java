/*
 * Applies four remessa rules to a resulting document, in constructor order, with the same flow as
 * the other validators. Each rule receives the current serializar flag and writes errors into the
 * shared report. Hitting the maximum error count silently skips the remaining rules. Afterwards
 * every rule's concluding step runs, and the outcome is whether the report is free of errors.
 */
package br.gov.eldara.scr2.batch.remessa.validacao;

import br.gov.eldara.scr2.batch.remessa.validacao.regra.IRegraValidacaoRemessa;
import br.gov.eldara.scr2.batch.remessa.validacao.regra.RegraFimValidacaoCessao;
import br.gov.eldara.scr2.batch.remessa.validacao.regra.RegraFimValidacaoDuplicatasAgregadoRemessa;
import br.gov.eldara.scr2.batch.remessa.validacao.regra.RegraFimValidacaoDuplicatasClienteRemessa;
import br.gov.eldara.scr2.batch.remessa.validacao.regra.RegraFimValidacaoDuplicatasIPOCRemessa;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.parsing.excecao.ExcecaoNumeroMaximoErrosAtingido;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;


public class ValidadorRemessa3042 {

    private final List<IRegraValidacaoRemessa> regras = new ArrayList<IRegraValidacaoRemessa>();

    private boolean serializar;

	private static final Logger LOG = LoggerFactory.getLogger(ValidadorRemessa3042.class);

    public ValidadorRemessa3042() {

	// This list has four rules, with no A15 aggregate rule and no client-total rule.
	regras.add(new RegraFimValidacaoDuplicatasClienteRemessa());
	regras.add(new RegraFimValidacaoDuplicatasIPOCRemessa());
	regras.add(new RegraFimValidacaoDuplicatasAgregadoRemessa());
	regras.add(new RegraFimValidacaoCessao());
    }


    public boolean validar(final DreDocResultante documentoResultante, final IRelatorioErro relatorioErro) {

	try {
	    for (final IRegraValidacaoRemessa regra : regras) {
            // The flag is passed again on every call, so changes made through setSerializar apply
            // to the next validation.
            regra.setSerializar(isSerializar());
            regra.validar(documentoResultante, relatorioErro);
	    }
	} catch (final ExcecaoNumeroMaximoErrosAtingido excecaoNumeroMaximoErrosAtingido) {

	} finally {
	    // Placed in finally so that the concluding step runs even after an early stop or an
	    // unexpected exception.
	    concluirValidacao(documentoResultante);
	}
	// The result reads the report, not the loop, so errors recorded before an early stop still
	// make this false.
	return !relatorioErro.hasErros();
    }

    public void concluirValidacao(final DreDocResultante documentoResultante) {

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
