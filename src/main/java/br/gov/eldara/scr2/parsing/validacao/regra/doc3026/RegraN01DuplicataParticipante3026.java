/*
 * Reports a participant whose type code and code repeat an earlier one in the same conglomerate,
 * using the key set kept by AbstractRegraDuplicata.
 */
package br.gov.eldara.scr2.parsing.validacao.regra.doc3026;

import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3026.Participante3026;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Regras:
 * <ul>
 * <li>N01: Os registros participantes devem ser únicos dentro de cada conglomerado</li>
 * </ul>
 *
 */
public class RegraN01DuplicataParticipante3026 extends AbstractRegraDuplicata<Participante3026> {

    /**
     * The conglomerate is compared by reference, so the key set is cleared each time a different
     * conglomerate object comes in.
     */
    @Override
    protected Object recuperarPai(Participante3026 elemento) {
        return elemento.getConglomerado();
    }

    @Override
    protected String gerarChave(Participante3026 elemento) {
        // E.g. type code 1 and code 123 give the key "1|123".
        return String.format("%s|%s", elemento.getTipo().getCodigo(), elemento.getCodigo());
    }

    @Override
    protected void registrarErro(Participante3026 elemento, IRelatorioErro relatorioErro) {
        relatorioErro.registrarErro(Mensagem.REGRA_N01_3026, gerarChave(elemento), elemento.getNumeroLinha().toString());
    }

}
