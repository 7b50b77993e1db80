package br.gov.eldara.scr2.parsing.validacao;

import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3045.Cliente3045;
import br.gov.eldara.scr2.parsing.validacao.regra.doc3045.RegraN01DuplicataCliente3045;
import br.gov.eldara.scr2.parsing.validacao.regra.doc3045.RegraX03AutorizacaoConsulta3045;

/**
 * Classe responsável por validar documento 3045.
 */
public class ValidadorDoc3045 {

   /**
   * Relatorio de erro.
   */
   private transient IRelatorioErro relatorioErro;

   /**
   * O validador de cliente.
   */
   private final Validador<Cliente3045> validadorCliente;
    /**
    * Construtor padrao.
    * @param pRelatorioErro Relatorio de erro
    */
   public ValidadorDoc3045(final IRelatorioErro pRelatorioErro) {
        super();
        // Both rules are registered once here, X03 before N01, so every client passed to
        // validarCliente is checked against both.
        this.relatorioErro = pRelatorioErro;
        this.validadorCliente = new Validador<>();
        this.validadorCliente.adicionarRegra(new RegraX03AutorizacaoConsulta3045());
        this.validadorCliente.adicionarRegra(new RegraN01DuplicataCliente3045());
    }

  /**
   * valida o cliente.
   * @param pCliente o cliente a ser vaidado
   */
    public void validarCliente(final Cliente3045 pCliente) {
        // The validator is always built in the constructor, so no null guard is needed. Errors go
        // to the report given at construction.
        this.validadorCliente.validar(pCliente, this.relatorioErro);

    }

     /**
     * Concluir validascao.
     */
    public void concluirValidacao() {
    }
    
}
