/*
 * Supplies the base duplicate-check class with three pieces for each operation: the parent, which
 * is the operation's client record; a key built from the client code and the IPOC; and a report
 * step. The base class uses these to flag a second operation with the same client and contract.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.parsing.validacao.regra.doc3026.AbstractRegraDuplicata;

/**
 * I014 - Para o mesmo cliente, nao deve existir mais de uma operacao para o mesmo contrato
 * (chave: Codigo do cliente e IPOC).
 *
 */
public class RegraI14 extends AbstractRegraDuplicata<AbstractEvolucaoOperacao<?>> {

    private final boolean isRegistrarErro;

    public RegraI14(boolean isRegistrarErro) {

        this.isRegistrarErro = isRegistrarErro;
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }

    @Override
    protected Object recuperarPai(
                                  AbstractEvolucaoOperacao<?> elemento) {

        return elemento.getEvolucaoCliente();
    }

    @Override
    protected String gerarChave(AbstractEvolucaoOperacao<?> elemento) {

        // Example: client code 12345678 with IPOC ABC gives the key "12345678|ABC". An operation
        // with no IPOC gets a null key, not a string that contains the word null.
        return elemento.getIpoc() == null ? null
                : String.format("%s|%s", elemento.getCodigoCliente(), elemento.getIpoc());
    }

    @Override
    protected void registrarErro(AbstractEvolucaoOperacao<?> elemento, IRelatorioErro relatorioErro) {

        // The constructor flag fixes the severity: true records an error and false only a warning,
        // and both carry the same key.
        if (isRegistrarErro) {
            relatorioErro.registrarErro(Mensagem.REGRA_I14, gerarChave(elemento));
        } else {
            relatorioErro.registrarAviso(Mensagem.REGRA_I14, gerarChave(elemento));
        }
    }
}
