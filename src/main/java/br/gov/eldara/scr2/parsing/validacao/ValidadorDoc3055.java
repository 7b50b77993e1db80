package br.gov.eldara.scr2.parsing.validacao;

import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3055.Op3055;
import br.gov.eldara.scr2.parsing.validacao.regra.doc3055.RegraS87FormacaoIpoc3055;

/**
 * Classe responsável por validar documento 3055.
 */
public class ValidadorDoc3055 {

   /**
   * Relatorio de erro.
   */
   private transient IRelatorioErro relatorioErro;

   /**
   * O validador de operacao.
   */
   private final Validador<Op3055> validadorOperacao;

    /**
     * Construtor padrao.
     * @param pRelatorioErro Relatorio de erro
     */
   public ValidadorDoc3055(final IRelatorioErro pRelatorioErro) {
        super();
        this.relatorioErro = pRelatorioErro;
        // The validator and its single rule are set up here, so validarOperacao needs no null
        // check and no later rule setup.
        this.validadorOperacao = new Validador<>();
        this.validadorOperacao.adicionarRegra(new RegraS87FormacaoIpoc3055());
    }

  /**
   * valida a operacao.
   * @param pOperacao a OP3055 a ser vaidada
   */
    public void validarOperacao(final Op3055 pOperacao) {
        // Errors go to the report passed to the constructor.
        this.validadorOperacao.validar(pOperacao, this.relatorioErro);
    }

  /**
   * Concluir validacao.
   */
    public void concluirValidacao() {
    }
}
