/*
 * Groups aggregate records into a map keyed by a "|"-joined string built from their classification
 * fields. A record whose key is already present is merged into the entry stored first. Records
 * arrive directly through agregarAgregado or as operations converted by operacao2Agregado, which
 * drops those flagged as exits. agregarAgregadorCliente moves every entry of another aggregator
 * into this one and empties it. getChave defines the grouping, while getChaveA15 builds a shorter
 * key that the map does not use.
 */
package br.gov.eldara.scr2.parsing.agregacao;

import br.gov.eldara.scr2.negocio.entidade.AbstractAgregado;
import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.enums.IEnumerationDominios;
import br.gov.eldara.scr2.util.StringUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AgregadorDoc3040 {

    /**
     * Public so code outside the class can split or build keys with the same delimiter.
     */
    public static final String SEPARADOR_CHAVE = "|";
    /**
     * Exposed live through the getter and replaceable through the setter. Every merge path reads
     * and writes whichever map is installed at the time of the call.
     */
    private transient Map<String, AgrAgregado> mapaAgregados =
            new HashMap<String, AgrAgregado>();

    public AgregadorDoc3040() {}

    public Iterator<AgrAgregado> getIterator() {
        // A live view over the current map's values; changing the map while iterating makes a
        // HashMap iterator fail.
        return mapaAgregados.values().iterator();
    }

    public Map<String, AgrAgregado> getMapaAgregados() {
        return mapaAgregados;
    }

    public void setMapaAgregados(final Map<String, AgrAgregado> mapaAgregados) {
        this.mapaAgregados = mapaAgregados;
    }

    public void agregarAgregado(final AgrAgregado agregadoLido) {
        String chave = AgregadorDoc3040.getChave(agregadoLido);
        AgrAgregado agregadoExistente = this.mapaAgregados.get(chave);
        if (agregadoExistente == null) {
            // The first record for a key is stored by reference. Later records with that key are
            // merged into that same object, so it is changed in place.
            mapaAgregados.put(chave, agregadoLido);
        } else {
            // Acumular valores no agregado ja existente.
            agregadoExistente.adicionarAgregado(agregadoLido);
        }
    }

    /**
     * <p>Agrega todos os agregados do agregador informado neste agregador
     * e esvazia o mapa do agregador informado.</p>
     */
    public void agregarAgregadorCliente(final AgregadorDoc3040 agregadorCliente) {
        Iterator<AgrAgregado> it = agregadorCliente.getIterator();
        AgrAgregado agregado = null;
        while (it.hasNext()) {
            agregado = it.next();
            // Each incoming record goes through the normal key lookup, so entries of both maps
            // with equal keys end up merged into one.
            this.agregarAgregado(agregado);
        }
        // The clear comes only after the loop, so the source map is not modified while its
        // iterator is open. Entries put into this map stay reachable because they were stored by
        // reference.
        agregadorCliente.mapaAgregados.clear();
    }

    public void agregarEvolucaoOperacaoCliente(final AbstractEvolucaoOperacao evolucaoOperacao) {
        AgrAgregado agregadoOperacao = AgregadorDoc3040.operacao2Agregado(evolucaoOperacao);

        if (agregadoOperacao == null) {
            // Operations flagged as exits leave the map untouched.
            return;
        }

        String chave = AgregadorDoc3040.getChave(agregadoOperacao);

        AgrAgregado agregado = this.getMapaAgregados().get(chave);

        if (agregado == null) {
            // Goes through getMapaAgregados, so a map installed with setMapaAgregados is the one
            // updated.
            this.getMapaAgregados().put(chave, agregadoOperacao);
        } else {
            agregado.adicionarAgregado(agregadoOperacao);
            // After a merge the client count is set back to 1, replacing whatever
            // adicionarAgregado left. The put branch keeps the value the AgrAgregado constructor
            // gave.
            agregado.setNumClientes(1);
        }
    }

    public static String getChave(final AbstractAgregado agregado) {
        StringBuilder chave = new StringBuilder();
        if (agregado != null) {
            // Thirteen fields are joined in a fixed order, each followed by "|" except the last. A
            // null enum field still fills its slot with its separator, and a null agregado yields
            // an empty key.
            AgregadorDoc3040.incluir(chave, agregado.getTipoAgregado().getCodigo());
            AgregadorDoc3040.incluir(chave, agregado.getNatureza().getCodigo().toString());
            AgregadorDoc3040.incluirEnum(chave, agregado.getModalidade());
            AgregadorDoc3040.incluirEnum(chave, agregado.getOrigemRecursos());
            AgregadorDoc3040.incluir(chave,String.valueOf(agregado.getVincMoedaEstrangeira()));
            AgregadorDoc3040.incluirEnum(chave, agregado.getClassificacao());
            AgregadorDoc3040.incluirEnum(chave, agregado.getFaixaValor());
            AgregadorDoc3040.incluir(chave, new StringUtil().toStringNaoNula(agregado.getPrazoProvisionamentoEmDobro()));
            AgregadorDoc3040.incluirEnum(chave, agregado.getLocalizacao());
            AgregadorDoc3040.incluirEnum(chave, agregado.getTipoCliente());
            AgregadorDoc3040.incluirEnum(chave, agregado.getControle());
            AgregadorDoc3040.incluirEnum(chave, agregado.getDesempenhoOperacao());
            AgregadorDoc3040.incluirEnumUltimo(chave, agregado.getCaracteristicaEspecial());
        }
        return chave.toString();
    }

    /**
     * Chave do agregado sem a Classificacao.
     */
    public static String getChaveA15(final AbstractAgregado agregado) {
        // Uses the same order as getChave but leaves out the classification, giving twelve fields
        // and one separator fewer. Its keys therefore never equal getChave keys and cannot be used
        // to look up entries in mapaAgregados.
        StringBuilder chave = new StringBuilder();
        if (agregado != null) {
            AgregadorDoc3040.incluir(chave, agregado.getTipoAgregado().getCodigo());
            AgregadorDoc3040.incluir(chave, agregado.getNatureza().getCodigo().toString());
            AgregadorDoc3040.incluirEnum(chave, agregado.getModalidade());
            AgregadorDoc3040.incluirEnum(chave, agregado.getOrigemRecursos());
            AgregadorDoc3040.incluir(chave,String.valueOf(agregado.getVincMoedaEstrangeira()));
            AgregadorDoc3040.incluirEnum(chave, agregado.getFaixaValor());
            AgregadorDoc3040.incluir(chave, new StringUtil().toStringNaoNula(agregado.getPrazoProvisionamentoEmDobro()));
            AgregadorDoc3040.incluirEnum(chave, agregado.getLocalizacao());
            AgregadorDoc3040.incluirEnum(chave, agregado.getTipoCliente());
            AgregadorDoc3040.incluirEnum(chave, agregado.getControle());
            AgregadorDoc3040.incluirEnum(chave, agregado.getDesempenhoOperacao());
            AgregadorDoc3040.incluirEnumUltimo(chave, agregado.getCaracteristicaEspecial());
        }
        return chave.toString();
    }

    /**
     * <p>Converte uma operacao em agregado.</p>
     * @return o agregado, ou null se a operacao tiver indicador de saida
     */
    public static AgrAgregado operacao2Agregado(final AbstractEvolucaoOperacao evolucaoOperacao) {
        // Callers must handle the null result; agregarEvolucaoOperacaoCliente returns without
        // touching the map.
        if (evolucaoOperacao.getIndicadorSaida()) {
            return null;
        }
        return new AgrAgregado(evolucaoOperacao);
    }

    protected static void incluirEnum(final StringBuilder builder, final IEnumerationDominios<String> campo) {
        if (campo == null) {
            incluir(builder, null);
        } else {
            if (campo.getCodigo() instanceof String) {
                incluir(builder, campo.getCodigo());
            }
        }
    }

    protected static void incluirEnumUltimo(final StringBuilder builder, final IEnumerationDominios<?> campo) {
        if (campo == null) {
            incluirUltimo(builder, null);
        } else {
            // The wildcard type admits codes of other types, and such a code appends nothing to
            // the key.
            if (campo.getCodigo() instanceof String) {
                incluirUltimo(builder, String.valueOf(campo.getCodigo()));
            }
        }
    }

    private static void incluir(final StringBuilder chave, final String valor) {
        chave.append(new StringUtil().toStringNaoNula(valor));
        // Every field except the last is followed by the separator, which keeps field positions
        // fixed within the key.
        chave.append(AgregadorDoc3040.SEPARADOR_CHAVE);
    }

    private static void incluirUltimo(final StringBuilder chave, final String valor) {
        chave.append(new StringUtil().toStringNaoNula(valor));
    }

}
