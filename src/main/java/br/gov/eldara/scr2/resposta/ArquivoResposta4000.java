package br.gov.eldara.scr2.resposta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Resposta ao arquivo de indícios de qualidade (documento 4000): os itens (DRE e código do
 * indício) lidos do arquivo, separados em pendentes (a registrar), ignorados e com erro, com o
 * motivo.
 */
public class ArquivoResposta4000 {

    private final List<Item> itensPendentes = new ArrayList<Item>();

    private final List<Item> itensIgnorados = new ArrayList<Item>();

    private final List<Item> itensErro = new ArrayList<Item>();

    /**
     * Diz se algum item do arquivo já teve erro.
     */
    public boolean temErro() {
        return !itensErro.isEmpty();
    }

    public void addItemPendente(final Integer dreId, final String codigoIndicio) {
        itensPendentes.add(new Item(dreId, codigoIndicio, null));
    }

    public void addItemIgnorado(final Integer dreId, final String codigoIndicio, final String motivo) {
        itensIgnorados.add(new Item(dreId, codigoIndicio, motivo));
    }

    public void addItemErro(final Integer dreId, final String codigoIndicio, final String motivo) {
        itensErro.add(new Item(dreId, codigoIndicio, motivo));
    }

    public List<Item> getItensPendentes() {
        return Collections.unmodifiableList(itensPendentes);
    }

    public List<Item> getItensIgnorados() {
        return Collections.unmodifiableList(itensIgnorados);
    }

    public List<Item> getItensErro() {
        return Collections.unmodifiableList(itensErro);
    }

    /**
     * Um item da resposta.
     */
    public static class Item {

        private final Integer dreId;

        private final String codigoIndicio;

        private final String motivo;

        Item(final Integer dreId, final String codigoIndicio, final String motivo) {
            this.dreId = dreId;
            this.codigoIndicio = codigoIndicio;
            this.motivo = motivo;
        }

        public Integer getDreId() {
            return dreId;
        }

        public String getCodigoIndicio() {
            return codigoIndicio;
        }

        public String getMotivo() {
            return motivo;
        }

        @Override
        public String toString() {
            return "DRE " + dreId + " - " + codigoIndicio + (motivo == null ? "" : ": " + motivo);
        }
    }
}
