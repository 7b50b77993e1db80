package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Regra de verificação de integridade entre a EOP e a Base de Dados do SCR 2.0.
 * 
 * 
 */
public class RegraH02 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    /**
     * Construtor padrao.
     * 
     * @param registraErro
     *            Controle de Aviso de Erro.
     */
    public RegraH02(boolean registraErro) {
        super(registraErro);
    }

    @Override
    public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
        if (eop == null) {
            return;
        }

        // A null tipoAcao is not INCLUIR, so it passes here. Such a record is still reported by
        // RegraH04 if no existing evolution is found.
        if (eop.getTipoAcao() == TipoAcaoCorrecaoParcial.INCLUIR && eop.getEvolucaoOperacaoExistente() != null) {
            // Only the line number is reported, unlike the remessa-based rules. The flag given to
            // the constructor goes to ControleRegistroAvisoErro.
            registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_H02, eop.getNumeroLinha());
        }
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
        // nao se aplica
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
        // nao se aplica
    }
}
