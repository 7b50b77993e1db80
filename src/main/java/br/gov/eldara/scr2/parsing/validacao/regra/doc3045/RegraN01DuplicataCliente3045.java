/*
 * Reports a client whose type and normalized code repeat any earlier client seen by this rule
 * instance.
 */
package br.gov.eldara.scr2.parsing.validacao.regra.doc3045;

import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3045.Cliente3045;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.parsing.validacao.regra.doc3026.AbstractRegraDuplicata;

import org.apache.commons.lang.StringUtils;

/**
 * Regras: <br>
 * - N01: Os registros de cliente devem possuir código único <br>
 *
 */
public class RegraN01DuplicataCliente3045 extends AbstractRegraDuplicata<Cliente3045> {

    @Override
    protected Object recuperarPai(final Cliente3045 elemento) {
        // A constant null parent means the inherited key set is never cleared.
        return null;
    }

    @Override
    protected String gerarChave(Cliente3045 cliente) {
        return  String.format("%s|%s", cliente.getTipo(), tratarCodigoCliente(cliente.getTipo(), cliente.getCodigo()));
    }

    @Override
    protected void registrarErro(Cliente3045 cliente, IRelatorioErro relatorioErro) {
        relatorioErro.registrarErro(Mensagem.REGRA_N01_3045, gerarChave(cliente), cliente.getNumeroLinha().toString());
    }

    /**
     * Type "1" pads to 11 characters and any other type to 8, so codes "123" and "00000000123" of
     * type 1 both key as "1|00000000123". leftPad leaves longer codes untouched, and the type
     * match ignores case.
     */
    private String tratarCodigoCliente(String tipoCliente, String codigoCliente) {
        if (tipoCliente.equalsIgnoreCase("1")){
            return StringUtils.leftPad(codigoCliente, 11, "0");
        }
        else{
            return StringUtils.leftPad(codigoCliente, 8, "0");
        }
    }
}
