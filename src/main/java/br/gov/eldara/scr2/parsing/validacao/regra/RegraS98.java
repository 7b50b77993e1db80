/*
 * Reports a record that carries special characteristic CARACTERISTICA_ESPECIAL_39 while its
 * modality is outside the five 18xx modalities listed in the field. A record with any additional
 * information whose type code starts with "03" is exempt: validar returns before looking at the
 * characteristic. The exemption and modality checks are private helpers, and the concluir hooks do
 * nothing.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.Arrays;
import java.util.List;

public class RegraS98 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    /**
     * The modalities for which characteristic 39 is accepted; membership uses enum equality, so a
     * null modality is treated as outside the list.
     */
    private List<ModalidadeOperacao> listaModalidade1_18 = Arrays.asList( ModalidadeOperacao.MODALIDADE_1801
    																	, ModalidadeOperacao.MODALIDADE_1802
    																	, ModalidadeOperacao.MODALIDADE_1803
    																	, ModalidadeOperacao.MODALIDADE_1804
    																	, ModalidadeOperacao.MODALIDADE_1899);

    public RegraS98(boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

    @Override
    public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {

        // A null characteristic becomes "", which splits to [""] and never matches.
        String caracEspecial = (eop.getCaracteristicaEspecial() == null ? "" : eop.getCaracteristicaEspecial());

        // The exemption is checked first and wins regardless of characteristic or modality.
        boolean ehInformacaoAdicional03XX = ehInformacaoAdicional03XX(eop.getInformacoesAdicionais());
        if ( ehInformacaoAdicional03XX ) {
        	return;
        }

        // Splitting on ';' makes the check match whole codes only.
        List<String> splitCaracteristica = (caracEspecial != null && caracEspecial.contains(";") ? Arrays.asList(caracEspecial.split(";")) : Arrays.asList(caracEspecial));

        // Both conditions must hold: modality not in the list and code present among the split
        // elements.
        if((!ehModalidade18(eop.getModalidade()) && splitCaracteristica.contains( CaracteristicaEspecial.CARACTERISTICA_ESPECIAL_39.getCodigo() ))){
            super.registrarMensagemRelatorioErro(
                    relatorioErro,
                    Mensagem.REGRA_S98,
                    eop.getNumeroRemessa(), // Identificador
                    Integer.valueOf(eop.getNumeroParteRemessa()),
                    eop.getNumeroLinha());
        }

    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }

    /**
     * Returns false for a null or empty list. Entries with a null type are skipped, and the loop
     * stops at the first code starting with "03". For example, type codes "0101" then "0305" give
     * true on the second entry.
     */
    private boolean ehInformacaoAdicional03XX(List<? extends AbstractInformacaoAdicional> listaInfoAdicional){
    	boolean ehInfoAdicional03XX = false;
    	if ( listaInfoAdicional != null && listaInfoAdicional.size() > 0 ){
    		for ( AbstractInformacaoAdicional infoAdicional : listaInfoAdicional ){
    			if ( infoAdicional.getInfCdTp() == null ){
    				continue;
    			}
    			if ( infoAdicional.getInfCdTp().getCodigo().startsWith( "03" ) ){
    				ehInfoAdicional03XX = true;
    				break;
    			}
    		}
    	}
    	return ehInfoAdicional03XX;
    }

    /**
     * Delegates to the fixed list; a null modality yields false and therefore counts as non-18.
     */
    private boolean ehModalidade18(ModalidadeOperacao modalidade){
    	return listaModalidade1_18.contains(modalidade);
    }
}
