package br.gov.eldara.scr2.batch.regrasposcarga;

import br.gov.eldara.scr2.negocio.entidade.AgendamentoRegrasPoscargaItem;
import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.parsing.parsexml.entidades.regrasposcarga.RegistroRelatorioMicrostrategy;
import br.gov.eldara.scr2.parsing.parsexml.entidades.regrasposcarga.RelatorioMicrostrategy;

import java.util.List;

/**
 * Funções auxiliares da rotina de agendamento das regras pós-carga.
 */
public final class RotinaAgendamentoRegrasPosCargaUtil {

    /**
     * Não invocar.
     */
    private RotinaAgendamentoRegrasPosCargaUtil() {
    }

    /**
     * Relatório (DocR003) de uma IF para um item agendado: data-base e código da regra do item,
     * CNPJ (8 dígitos) e nome da IF, e os registros lidos do Microstrategy.
     */
    public static RelatorioMicrostrategy obterObjRelatorioMicrostrategy(final AgendamentoRegrasPoscargaItem item,
            final IfnInstFinanc inf, final List<RegistroRelatorioMicrostrategy> listaRegistros) {
        final RelatorioMicrostrategy relatorio = new RelatorioMicrostrategy();
        relatorio.setDatabase(item.getCodigoDatabase() != null ? item.getCodigoDatabase().toString() : null);
        relatorio.setCnpjIf(inf.getPk() != null ? String.format("%08d", inf.getPk()) : null);
        relatorio.setNomeIf(inf.getIfnNm());
        relatorio.setCodigoRegra(item.getCodigoRegra());
        relatorio.setListaRegistros(listaRegistros);
        return relatorio;
    }
}
