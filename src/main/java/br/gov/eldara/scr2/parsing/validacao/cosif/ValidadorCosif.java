/*
 * Holds an ordered list of rules and runs each one, in insertion order, against a document and a
 * set of aggregates, collecting the non-null occurrences the rules return. The two validar
 * overloads behave the same and differ only in taking the 3040 or the 3042 aggregate wrapper. Both
 * log the document, the aggregates and the rule's description and code before running each rule.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif;

import br.gov.eldara.scr2.negocio.entidade.indicio.OcorrenciaIndicio;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.AbstractRegraCosif;
import br.gov.eldara.scr2.parsing.validacao.cosif.regra.RegraCosif;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ValidadorCosif {

    private final List<RegraCosif> regras = new ArrayList<RegraCosif>();

    protected static final Logger LOG = LoggerFactory.getLogger(ValidadorCosif.class);

    /**
     * Returns the live list, so callers who add or remove entries change what validar runs.
     */
    public List<RegraCosif> getRegras() {
        return regras;
    }

    public void adicionaRegra(final AbstractRegraCosif regra) {
        regras.add(regra);
    }

    /**
     * Appends after any rules already held; a null argument makes addAll throw
     * NullPointerException.
     */
    public void adicionaRegras(final List<RegraCosif> regras) {
        this.regras.addAll(regras);
    }

    public List<OcorrenciaIndicio> validar(final DocumentoCosif documentoCosif,
            final ConjuntoAgregados3040 agregados) {
        // An empty result means no rule returned an occurrence, which includes the case where no
        // rules are registered.
        final List<OcorrenciaIndicio> indicios = new ArrayList<OcorrenciaIndicio>();
        for (final RegraCosif regra : regras) {
            LOG.info("Informações do Documento: " + documentoCosif);
            LOG.info("Informações do Agregados: " + agregados.toString());
            LOG.info("Informações da Regra, Descrição: " + regra.getDescricaoRegra() + " Codigo: "
                + regra.getCodigoRegra().getCodigo());
            // A null result is left out, so the returned list holds only real occurrences, in rule
            // order.
            final OcorrenciaIndicio indicio = regra.validar(documentoCosif, agregados);
            if (indicio != null) {
                indicios.add(indicio);
            }
        }
        return indicios;
    }

    public List<OcorrenciaIndicio> validar(final DocumentoCosif documentoCosif,
            final ConjuntoAgregados3042 agregados) {
        final List<OcorrenciaIndicio> indicios = new ArrayList<OcorrenciaIndicio>();
        for (final RegraCosif regra : regras) {
            LOG.info("Informações do Documento: " + documentoCosif);
            LOG.info("Informações do Agregados: " + agregados.toString());
            LOG.info("Informações da Regra, Descrição: " + regra.getDescricaoRegra() + " Codigo: "
                + regra.getCodigoRegra().getCodigo());
            // As in the 3040 overload, null results are dropped and order follows the rule list.
            final OcorrenciaIndicio indicio = regra.validar(documentoCosif, agregados);
            if (indicio != null) {
                indicios.add(indicio);
            }
        }
        return indicios;
    }
}
