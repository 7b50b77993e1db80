package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * A ideia eh que a partir dessa classe seja possivel definir uma propriedade
 * que ira conter um valor boolean que caso seja true a regra esta no modo de
 * Erro !
 *
 */
public abstract class ControleRegistroAvisoErro {

    /**
     * Fixed at construction: true sends every message as an error, false as a warning.
     */
    private final boolean isRegistrarErro;

    public ControleRegistroAvisoErro(boolean isRegistrarErro) {
        this.isRegistrarErro = isRegistrarErro;
    }

    /**
     * Registro tanto de erro ou aviso !
     * 
     * @param relatorioErro
     * @param mensagem
     * @param argumentoMensagem
     */
    protected void registrarMensagemRelatorioErro(IRelatorioErro relatorioErro, Mensagem mensagem,
            Object... argumentoMensagem) {

        if (isRegistrarErro) {
            relatorioErro.registrarErro(mensagem, argumentoMensagem);
        } else {
            relatorioErro.registrarAviso(mensagem, argumentoMensagem);
        }

    }

    /**
     * The error threshold is tested first, so a database at or past both limits gets an error,
     * never a warning. For example, with aviso at 100 and erro at 200, code 150 gives a warning,
     * 200 an error and 99 nothing.
     */
    public static void registrarMensagemRelatorioErro(IControleAvisoErroDataBase regra,
            CodigoDataBase dataBaseDocumento, IRelatorioErro relatorioErro, Mensagem mensagem,
            Object... argumentoMensagem) {

        if (dataBaseDocumento.getCodigo() >= regra.getDataBaseErro().getCodigo()) {
            relatorioErro.registrarErro(mensagem, argumentoMensagem);
        } else if (dataBaseDocumento.getCodigo() >= regra.getDataBaseAviso().getCodigo()) {
            relatorioErro.registrarAviso(mensagem, argumentoMensagem);
        }
// else nao faz nada, nao tem regra de erro nem aviso para datbase passada
// !
    }

}
