/*
 * Targets aggregates of nature OP_32. validar returns early for a null aggregate or any other
 * nature, and for an OP_32 aggregate it also ends without recording anything. registraErro formats
 * REGRA_A05 with remittance number, part and line.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractAgregado;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

public class RegraA05 implements RegraValidacao<AbstractAgregado> {

    @Override
    public void validar(AbstractAgregado agregado, IRelatorioErro relatorioErro) {

        if (agregado == null) {
            return;
        } else if (!(NaturezaOperacao.OP_32.equals(agregado.getNatureza()))) {
            return;
        }

    }

    private void registraErro(AbstractAgregado agregado, IRelatorioErro relatorioErro) {
        relatorioErro.registrarErro(Mensagem.REGRA_A05, agregado.getNumeroRemessa(),
                agregado.getNumeroParteRemessa(), agregado.getNumeroLinha());
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }

}
