package br.gov.eldara.scr2.batch.remessa.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Interface para as regras de validação aplicadas ao conjunto das partes da remessa.
 */
public interface IRegraValidacaoRemessa {

    /** Valida as partes da remessa. */
    void validar(DreDocResultante documentoResultante, IRelatorioErro relatorioErro);

    /** Conclui a validação do documento resultante. */
    void concluirValidacao(DreDocResultante documentoResultante);

    /** Indica se deve realizar a serialização da informação de uma parte processada. */
    void setSerializar(boolean serializar);
    
    /** Verifica se deve realizar a serialização da informação de uma parte processada. */
    boolean isSerializar();
}
