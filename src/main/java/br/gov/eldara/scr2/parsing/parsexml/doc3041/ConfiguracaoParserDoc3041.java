/*
 * Parser configuration for 3041 documents. It keeps the flags and the validator set-up of the 3040
 * configuration, with one difference: the validator it builds no longer applies the
 * minimum-client-value check.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3041;

import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3040;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.parsing.validacao.ValidadorDoc3040;

/**
 * Configura o parser para um documento 3041.
 */
public class ConfiguracaoParserDoc3041 extends ConfiguracaoParserDoc3040 {

    /**
     * Construtor padrão.
     */
    public ConfiguracaoParserDoc3041() {
        // Leaves every setting to the 3040 configuration's default constructor.
        super();
    }

    /**
     * @param validacaoXSD
     * @param validacaoInterna
     * @param agregacao
     * @param serializacao
     */
    public ConfiguracaoParserDoc3041(boolean validacaoXSD,
            boolean validacaoInterna, boolean agregacao, boolean serializacao) {
        // Passes the four switches through to the 3040 configuration unchanged.
        super(validacaoXSD, validacaoInterna, agregacao, serializacao);
    }

    /** {@inheritDoc} */
    @Override
    public ValidadorDoc3040 criaValidador(CodigoDataBase dataBase,
            IRelatorioErro relatorioErro) {
        // The parent builds the validator for the given data-base and error report first, so the
        // removal below acts on its full set of checks.
        ValidadorDoc3040 validador = super
                .criaValidador(dataBase, relatorioErro);

        validador.removerValidacaoValorMinimoCliente3041();

        return validador;
    }
}
