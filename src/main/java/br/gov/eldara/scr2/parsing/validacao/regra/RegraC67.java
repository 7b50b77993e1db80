/*
 * Flags operations that meet all of these conditions: a modality code starting with "08", a
 * contract date in 2013 or later, no special characteristic 38, and either a positive
 * active-portfolio sum in the maturity flow or additional information of a type starting with
 * "03". A flagged operation must also lack SICOR information. Only EopEvolucaoOperacao and
 * CopCorrecaoOperacao are checked, each with its own SICOR getter, and any other subtype passes
 * silently. Each flagged operation registers one REGRA_C67 message at its remittance, part and
 * line.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.entidade.CopCorrecaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.CopSicInformacaoSicor;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.entidade.SicInformacaoSicor;
import br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.joda.time.LocalDate;

public class RegraC67 extends ControleRegistroAvisoErro implements
        RegraValidacao<AbstractEvolucaoOperacao<?>> {
    

    public RegraC67(final boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

    @Override
    public void validar(final AbstractEvolucaoOperacao<?> eop, final IRelatorioErro relatorioErro) {

        if (eop instanceof EopEvolucaoOperacao) {

            SicInformacaoSicor sicor = ((EopEvolucaoOperacao) eop).getInformacaoSicor();
            // A missing modality counts as not 08XX, which also ends the condition below before
            // the contract date is read.
            final boolean modalidade08XX = eop.getModalidade()!=null?ehModalidade08xx( eop.getModalidade().getCodigo() ):false;

            LocalDate dataContratacao = eop.getDataContratacao();

            // A null characteristic becomes "", whose split gives a single empty entry, so
            // characteristic 38 counts as not informed.
            String caracteristicaEspecial = eop.getCaracteristicaEspecial()!=null?eop.getCaracteristicaEspecial():"";
            // Entries are split on ";" and compared whole, so "12;38" yields the two entries "12"
            // and "38". Spaces around an entry would stop it from matching.
            List<String> listCaracteristicaEspecial = Arrays.asList(caracteristicaEspecial.split(";")) ;
            boolean caracEspecial38NaoInformada = !listCaracteristicaEspecial.contains(CaracteristicaEspecial.CARACTERISTICA_ESPECIAL_38.getCodigo());

            // All five conditions must hold. Because && short-circuits left to right, the year is
            // read only for 08XX modalities and the SICOR null check comes last.
            if(modalidade08XX
                    && dataContratacao.getYear()>=2013
                    && caracEspecial38NaoInformada
                    && (ehCarteiraAtiva(eop.getFluxoVencimento())||ehInformacaoAdicional03XX(eop.getInformacoesAdicionais())) && sicor==null){

                super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C67, eop.getNumeroRemessa(), eop
                      .getNumeroParteRemessa(), eop.getNumeroLinha());

            }

        } else if(eop instanceof CopCorrecaoOperacao){

            CopSicInformacaoSicor copSic = ((CopCorrecaoOperacao) eop).getInformacaoSicor();

            String caracteristicaEspecial = eop.getCaracteristicaEspecial()!=null?eop.getCaracteristicaEspecial():"";
            List<String> listCaracteristicaEspecial = Arrays.asList(caracteristicaEspecial.split(";")) ;
            boolean caracEspecial38NaoInformada = !listCaracteristicaEspecial.contains(CaracteristicaEspecial.CARACTERISTICA_ESPECIAL_38.getCodigo());

            final boolean modalidade08XX = eop.getModalidade()!=null?ehModalidade08xx( eop.getModalidade().getCodigo() ):false;

            LocalDate dtContratacao = eop.getDataContratacao();

            // Same test as the EopEvolucaoOperacao branch, using the correction's own SICOR
            // object.
            if(modalidade08XX
                    && dtContratacao.getYear()>=2013
                    && caracEspecial38NaoInformada
                    && (ehCarteiraAtiva(eop.getFluxoVencimento())||
                            ehInformacaoAdicional03XX(eop.getInformacoesAdicionais())) && copSic==null){
                super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C67, eop.getNumeroRemessa(), eop
                      .getNumeroParteRemessa(), eop.getNumeroLinha());
            }

        }

    }           

    /**
     * Retorna verdadeiro se o fluxo de vencimento possui saldo positivo na carteira ativa
     */
    private boolean ehCarteiraAtiva( final FluxoVencimento fluxoVencimento ) {
        // compareTo returns 1 only when the sum exceeds zero, so a zero or negative sum, or a null
        // flow, gives false.
        return (fluxoVencimento != null)
                && (fluxoVencimento.somarFluxoVencimentoCarteiraAtiva().compareTo(BigDecimal.ZERO) == 1);
    }

    private boolean ehModalidade08xx(final String modalidade){
        // For example, "0801" gives true, while "8" or "0108" gives false. Null gives false.
        return modalidade!=null?modalidade.startsWith("08"):false;
    }

    private boolean ehInformacaoAdicional03XX(final List<? extends AbstractInformacaoAdicional> listaInfoAdicional){

        boolean ehInfoAdicional03XX = false;

        // A null or empty list gives false. The loop stops at the first item whose type code
        // starts with "03", and items with a null type are skipped.
        if(listaInfoAdicional!=null && listaInfoAdicional.size()>0){
            for(AbstractInformacaoAdicional infoAdicional:listaInfoAdicional){

                if(infoAdicional.getInfCdTp()!=null && infoAdicional.getInfCdTp().getCodigo().startsWith("03")){
                    ehInfoAdicional03XX = true;
                    break;
                }
            }
        }
        return ehInfoAdicional03XX;
    }

    /**
     * Left empty: this rule only reports per operation, in validar.
     */
    @Override
    public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {
    }

    @Override
    public void concluirValidacao(final IRelatorioErro relatorioErro) {
    }

}
