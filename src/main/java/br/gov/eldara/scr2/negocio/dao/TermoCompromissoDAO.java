package br.gov.eldara.scr2.negocio.dao;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.TermoCompromisso;
import br.gov.eldara.scr2.negocio.entidade.indicio.OcorrenciaIndicio;
import br.gov.eldara.scr2.negocio.enums.AplicabilidadeTermoCompromisso;
import br.gov.eldara.scr2.negocio.enums.EstadoTermoCompromisso;
import br.gov.eldara.scr2.negocio.enums.TipoTermoCompromisso;

import java.util.Arrays;
import java.util.List;

/**
 * Acesso aos termos de compromisso (TER) e sua ligação às ocorrências de indício.
 */
public class TermoCompromissoDAO extends AbstractDAO<TermoCompromisso> {

    private static final String HQL_TERMOS_ATIVOS = "select distinct t from TermoCompromisso t"
            + " left join t.listaInstFinancRepresentadas representada"
            + " where t.codigoIndicio = :codigo and t.estado in (:estados)"
            + " and (t.instituicaoFinanceira = :instituicao or representada = :instituicao)"
            + " order by t.pk desc";

    /**
     * Aplicabilidades que aceitam a gestão, da menos à mais restrita.
     */
    private static final List<AplicabilidadeTermoCompromisso> ACEITACOES = Arrays.asList(
            AplicabilidadeTermoCompromisso.INDICIO, AplicabilidadeTermoCompromisso.QUESTIONADO_ACEITO_CONFORME,
            AplicabilidadeTermoCompromisso.QUESTIONADO_ACEITO_DESCONSIDERADO);

    public TermoCompromissoDAO() {
        super(TermoCompromisso.class);
    }

    /**
     * Liga a cada ocorrência o termo ativo da instituição do documento (própria ou representada)
     * para o código do indício e aplicável à data-base do documento; a ocorrência sem termo fica
     * marcada ({@code temIndicioSemTermoCompromisso}).
     */
    @SuppressWarnings("unchecked")
    public void verificarExistenciaTermoCompromisso(final DreDocResultante documento,
            final List<OcorrenciaIndicio> ocorrencias) {
        final Integer dataBase = documento.getCodigoDatabase().getCodigo();
        for (OcorrenciaIndicio ocorrencia : ocorrencias) {
            List<TermoCompromisso> termos = executar(session -> session.createQuery(HQL_TERMOS_ATIVOS)
                    .setParameter("codigo", ocorrencia.getCodigo())
                    .setParameterList("estados", EstadoTermoCompromisso.getListEstadosAtivosSemConcluido())
                    .setParameter("instituicao", documento.getIfnInstFinanc())
                    .list());
            TermoCompromisso termoAplicavel = null;
            for (TermoCompromisso termo : termos) {
                if (termo.aplicavel(dataBase)) {
                    termoAplicavel = termo;
                    break;
                }
            }
            ocorrencia.setTermoCompromisso(termoAplicavel);
            ocorrencia.setTemIndicioSemTermoCompromisso(termoAplicavel == null);
        }
    }

    /**
     * Diz se alguma ocorrência está sem termo de compromisso.
     */
    public boolean possuiOcorrenciaIndicioSemTermoCompromisso(final List<OcorrenciaIndicio> ocorrencias) {
        for (OcorrenciaIndicio ocorrencia : ocorrencias) {
            if (ocorrencia.getTermoCompromisso() == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * O termo que decide a gestão quando todas as ocorrências têm termo: o de tratamento mais
     * restrito. Vale, do menos ao mais restrito: aceitar o indício, aceitar o questionamento
     * conforme o termo, aceitar desconsiderando o questionamento, e qualquer outro termo
     * (suspensão de prazo ou outra aplicabilidade), que mantém o questionamento. Null se alguma
     * ocorrência não tem termo.
     */
    public TermoCompromisso obterTermoCompromissoAltaPrioridade(final List<OcorrenciaIndicio> ocorrencias) {
        TermoCompromisso escolhido = null;
        for (OcorrenciaIndicio ocorrencia : ocorrencias) {
            TermoCompromisso termo = ocorrencia.getTermoCompromisso();
            if (termo == null) {
                return null;
            }
            if (escolhido == null || prioridade(termo) > prioridade(escolhido)) {
                escolhido = termo;
            }
        }
        return escolhido;
    }

    private static int prioridade(final TermoCompromisso termo) {
        int posicao = ACEITACOES.indexOf(termo.getAplicabilidade());
        return TipoTermoCompromisso.SUSPENSAO_PRAZO.equals(termo.getTipo()) || posicao < 0 ? ACEITACOES.size() : posicao;
    }
}
