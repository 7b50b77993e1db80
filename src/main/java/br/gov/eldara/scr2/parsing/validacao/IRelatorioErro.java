package br.gov.eldara.scr2.parsing.validacao;

import br.gov.eldara.scr2.negocio.entidade.ErvErroValidacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;

import java.util.List;

/**
 * Interface que define comportamentos que de um RelatórioErro
 */
public interface IRelatorioErro {

    /**
     * Metodo responsável pelo registro de erro
     *
     * @param mensagem
     *            enum mensagem
     * @param args
     *            argumentos do metodo
     */
    void registrarErro(Mensagem mensagem, Object... args);

    /**
     * Metodo responsável pelo registro de aviso
     *
     * @param mensagem
     *            enum mensagem
     * @param args
     *            argumentos do metodo
     */
    void registrarAviso(Mensagem mensagem, Object... args);

    /**
     * Responsável por realizar a verificação se existe algum erro no Relatorio.
     *
     * @return true a existência de erros no relatorio
     */
    boolean hasErros();

    /**
     * Responsável por realizar a verificação se existe algum aviso no Relatorio.
     *
     * @return <b>true</b> a existência de avisos no relatorio
     */
    boolean hasAvisos();

    /**
     * Pega o numero de erros
     *
     * @return o numero de erros
     */
    int getNumeroErros();

    /**
     * Pega o numero de avisos
     *
     * @return o numero de avisos
     */
    int getNumeroAvisos();

    /**
     * Metodo que retorna uma lista de erros
     *
     * @return a lista
     */
    List<ErvErroValidacao> getErros();

    /**
     * Metodo que retorna uma lista de Avisos
     *
     * @return a lista
     */
    List<ErvErroValidacao> getAvisos();

}
