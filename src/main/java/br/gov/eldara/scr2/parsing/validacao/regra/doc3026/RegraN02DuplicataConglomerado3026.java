/*
 * Reports a conglomerate whose code already appeared among the conglomerates this rule instance
 * has validated.
 */
package br.gov.eldara.scr2.parsing.validacao.regra.doc3026;

import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3026.Conglomerado3026;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Regras:
 * <ul>
 * <li>N02: O conglomerado deve ser único em cada arquivo que for processado</li>
 * </ul>
 *
 */
public class RegraN02DuplicataConglomerado3026 extends AbstractRegraDuplicata<Conglomerado3026> {

    /**
     * Always null, so the parent never changes and the key set is never cleared: keys pile up for
     * the whole life of the instance.
     */
    @Override
    protected Object recuperarPai(Conglomerado3026 elemento) {
        return null;
    }

    @Override
    public String gerarChave(Conglomerado3026 conglomerado) {
        // A null code yields no key, and the inherited validar then skips the element.
        return conglomerado.getCodigo();
    }

    @Override
    public void registrarErro(Conglomerado3026 conglomerado, IRelatorioErro relatorioErro) {
        relatorioErro.registrarErro(Mensagem.REGRA_N02_3026, gerarChave(conglomerado), conglomerado.getNumeroLinha()
                .toString());
    }

}
