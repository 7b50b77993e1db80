package br.gov.eldara.scr2.parsing.parsexml.regrasposcarga;

import br.gov.eldara.scr2.parsing.parsexml.entidades.regrasposcarga.RegistroRelatorioMicrostrategyResumo;

/**
 * ContentHandler para tratamento de relatórios Microstrategy com nível resumo.
 *
 */
public class ContentHandlerRelatorioMicrostrategyResumo extends AbstractContentHandlerRelatorioMicrostrategy {

    /**
     * These must match the attribute name exactly; any other attribute is ignored by this handler.
     */
    private static final String CAMPO_DRE_ID   = "DRE_ID";
    private static final String CAMPO_EXEMPLO  = "Exemplo";
    private static final String CAMPO_SGP_IF   = "SGP_IF";

    /**
     * Construtor padrão atribuindo nivel de agrupamento.
     *
     * @param nivelAgrupamento nivel de agrupamento para os registros.
     */
    public ContentHandlerRelatorioMicrostrategyResumo(String nivelAgrupamento) {
        super(nivelAgrupamento);
    }

    public ContentHandlerRelatorioMicrostrategyResumo() {
        // Default
    }

    /**
     * Each cast relies on registroAtual having been created by this class's criaNovoRegistro. If
     * the same attribute appears twice in a row, the last value wins.
     */
    @Override
    protected void processaValoresEspecificos(String dado) {
        // Processa valores específicos do tipo de relatório resumo.
        if (atributoAtual.name.equals(CAMPO_DRE_ID)) {
            ((RegistroRelatorioMicrostrategyResumo)registroAtual).setDreId(dado);
        } else if (atributoAtual.name.equals(CAMPO_EXEMPLO)) {
            ((RegistroRelatorioMicrostrategyResumo)registroAtual).setExemplo(dado);
        } else if (atributoAtual.name.equals(CAMPO_SGP_IF)) {
            ((RegistroRelatorioMicrostrategyResumo)registroAtual).setSegmentoPrudencial(dado);
        }
    }

    @Override
    protected void criaNovoRegistro() {
        registroAtual = new RegistroRelatorioMicrostrategyResumo();
    }

    @Override
    protected void processaValorMetrico(String dado) {
        // A métrica define a quantidade de registros do resumo; apenas o
        // primeiro valor é considerado.
        RegistroRelatorioMicrostrategyResumo registroRelatorioMicrostrategyResumo = ((RegistroRelatorioMicrostrategyResumo)registroAtual);
        if (registroRelatorioMicrostrategyResumo.getQuantidade() == null) {
            registroRelatorioMicrostrategyResumo.setQuantidade(dado);
        }
        
    }

    /**
     * As a result, mapaCamposMutaveis stays empty for this report type.
     */
    @Override
    protected void processaValoresMutaveis(String dado) {
        // Não realiza o processamento de campos mutáveis, pois os mesmos são ignorados para o tipo de relatório resumo.
    }

    @Override
    protected void adicionaCamposMutaveis() {
        // Não realiza o processamento de campos mutáveis, pois os mesmos são ignorados para o tipo de relatório resumo.
    }

}
