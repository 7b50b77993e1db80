/*
 * Reports REGRA_C75 for a record that has no fund type, whose modality is in
 * ModalidadeOperacao.MODALIDADES_18XX, and whose Res4966 block is missing or has no quantity. As
 * in the sibling rules, any additional information with a type code starting with "03" exempts the
 * record before anything else is read. The completion hooks are empty because nothing is kept
 * between records.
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
 * <p>
 * Valida a existência do campo quantidade para modalidades 18XX quando tpFundos não é informado
 */
public class RegraC75
        extends ControleRegistroAvisoErro
        implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    public RegraC75(boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

    @Override
    public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
    	// Computed first but consulted only after the 03XX exemption. An informed fund type skips
    	// the whole check.
    	boolean tpFundoNaoInformado = (eop.getTpFundos() == null);
        boolean ehInformacaoAdicional03XX = this.ehInformacaoAdicional03XX(eop.getInformacoesAdicionais());
        if (ehInformacaoAdicional03XX) {
            return;
        }

        if (tpFundoNaoInformado) {
        	// Tracks whether a block was found at all. A record of another type, or one with no
        	// block, is therefore reported for an 18XX modality just like one with a null
        	// quantity.
        	boolean contInstInformado = false;
        	Integer quantidade = null;
        	
        	if (eop instanceof EopEvolucaoOperacao) {
        		ContInstrumentosFinanceirosRes4966 contInst = 
        				((EopEvolucaoOperacao) eop).getContInstrumentosFinanceirosRes4966();
        		if (contInst != null) {
        			contInstInformado = true;
        			quantidade = contInst.getQuantidade();
        		}
        	}else if (eop instanceof CopCorrecaoOperacao) {
        		CopContInstrumentosFinanceirosRes4966 contInst =
        				((CopCorrecaoOperacao) eop).getCopContInstrumentosFinanceirosRes4966();
        		if (contInst != null) {
        			contInstInformado = true;
        			quantidade = contInst.getQuantidade();
        		}
        	}
        	
            if (ModalidadeOperacao.MODALIDADES_18XX.contains(eop.getModalidade())) {
                // Example: an 18XX modality with no block, or with a block whose quantity is null,
                // is reported. A non-null quantity, zero included, passes.
                if (!contInstInformado || (quantidade == null)) {
                    super.registrarMensagemRelatorioErro(
                            relatorioErro,
                            Mensagem.REGRA_C75,
                            eop.getNumeroRemessa(),
                            eop.getNumeroParteRemessa(),
                            eop.getNumeroLinha());
                }
            }

        }
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }

    /**
     * The same "03" prefix test as in RegraC73 and RegraC74: the first match returns true, and a
     * null or empty list gives false.
     */
    private boolean ehInformacaoAdicional03XX(
            List<? extends AbstractInformacaoAdicional> listaInfoAdicional) {
        boolean ehInfoAdicional03XX = false;
        if (listaInfoAdicional != null && ((listaInfoAdicional.size() > 0))) {
            for (AbstractInformacaoAdicional infoAdicional : listaInfoAdicional) {
                if ((infoAdicional.getInfCdTp() != null) && (infoAdicional.getInfCdTp().getCodigo().startsWith("03"))) {
                    ehInfoAdicional03XX = true;
                    break;
                }
            }
        }
        return ehInfoAdicional03XX;
    }
}
