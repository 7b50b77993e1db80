/*
 * Checks one operation evolution or correction record at a time and reports message C76 when a
 * quantity is given in its Res4966 instruments block although no fund type is set and the modality
 * is outside MODALIDADES_18XX. Records carrying any additional information whose code starts with
 * "03" are skipped before anything else is read. Each call to validar stands alone and the two
 * conclusion hooks do nothing, so calls may come in any order.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.entidade.ContInstrumentosFinanceirosRes4966;
import br.gov.eldara.scr2.negocio.entidade.CopContInstrumentosFinanceirosRes4966;
import br.gov.eldara.scr2.negocio.entidade.CopCorrecaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.List;

/**
 * Validar o preenchimento do bloco CorrecaoOperacao/EvolucaoOperacao /ContInstrumentosFinanceirosRes4966, quando inexistir TpFundosOPerSint 
 *
 */
public class RegraC76 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {


    public RegraC76(boolean isRegistrarErro) {
        super(isRegistrarErro);
        
    }
    
    @Override
    public void validar(AbstractEvolucaoOperacao<?> item, IRelatorioErro relatorioErro) {
        boolean tpFundoNaoInformado = item.getTpFundos() == null;
        boolean ehInformacaoAdicional03XX = ehInformacaoAdicional03XX(item.getInformacoesAdicionais());
        
        // Returning here means a "03" record never gets a message, even with no fund type and a
        // quantity present.
        if(ehInformacaoAdicional03XX){
                return;
        }
        
        if (tpFundoNaoInformado) {
            Integer quantidade = null;
            // Only these two subtypes expose the block; for any other subtype, or a missing block,
            // quantidade stays null and no message follows.
            if (item instanceof EopEvolucaoOperacao) {
                ContInstrumentosFinanceirosRes4966 contInst = ((EopEvolucaoOperacao) item)
                        .getContInstrumentosFinanceirosRes4966();
                if (contInst != null) {
                    quantidade = contInst.getQuantidade();
                }

            } else if (item instanceof CopCorrecaoOperacao) {
                CopContInstrumentosFinanceirosRes4966 contInst = ((CopCorrecaoOperacao) item)
                        .getCopContInstrumentosFinanceirosRes4966();
                if (contInst != null) {
                    quantidade = contInst.getQuantidade();
                }

            }

            // Example: fund type null, quantity 5 and a modality outside 18XX gives C76; the same
            // record in an 18XX modality, or with no quantity, gives none.
            if (!ModalidadeOperacao.MODALIDADES_18XX.contains(item
                    .getModalidade()) && quantidade != null) {
                super.registrarMensagemRelatorioErro(relatorioErro,
                        Mensagem.REGRA_C76, item.getNumeroRemessa(), item.getNumeroParteRemessa(), item
                                .getNumeroLinha());
            }

        }

    }

    /**
     * No state is kept between items, so neither conclusion hook has anything to finish.
     */
    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {

    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {

    }
    
    /**
     * Se info adicional 03xx, não faz a validação
     */
    private boolean ehInformacaoAdicional03XX 
    (List<? extends AbstractInformacaoAdicional> listaInfoAdicional) {
        boolean ehInfoAdicional03XX = false;
        if(listaInfoAdicional != null && listaInfoAdicional.size() > 0) {
            for(AbstractInformacaoAdicional infoAdicional:listaInfoAdicional){
                // Stops at the first match; entries with no type code are passed over, and a null
                // or empty list yields false.
                if(infoAdicional.getInfCdTp() != null && 
                   infoAdicional.getInfCdTp().getCodigo().startsWith("03")) {
                    
                    ehInfoAdicional03XX = true;
                    break;
                }
            }
        }
        return ehInfoAdicional03XX;
    }

}
