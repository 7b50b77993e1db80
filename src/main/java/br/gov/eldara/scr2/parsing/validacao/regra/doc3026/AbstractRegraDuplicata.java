package br.gov.eldara.scr2.parsing.validacao.regra.doc3026;

import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraValidacao;

import java.util.HashSet;
import java.util.Set;

/**
 * Classe abstrata que deve ser extendida pelas classes que precisam fazer validacao quanto a duplicidade dos
 * elementos do arquivo.
 *
 */
public abstract class AbstractRegraDuplicata<T> implements RegraValidacao<T> {

    private Object referenciaPai;
    private final Set<String> chaves = new HashSet<>();

    @Override
    public void validar(T elemento, IRelatorioErro relatorioErro) {
        // The parent is compared by reference, not with equals. A new parent object empties the
        // key set, so duplicates are only found among consecutive elements of the same parent.
        // Going back to an earlier parent starts from an empty set.
        if (referenciaPai != recuperarPai(elemento)) {
            referenciaPai = recuperarPai(elemento);
            chaves.clear();
        }

        String chave = gerarChave(elemento);

        // An element whose key is null is neither counted nor reported.
        if (chave != null) {
            if (chaves.contains(chave))
                registrarErro(elemento, relatorioErro);

            // The key is added even after a repeat, so every occurrence after the first is
            // reported.
            chaves.add(chave);
        }
    }

    protected abstract Object recuperarPai(T elemento);

    protected abstract String gerarChave(T elemento);

    protected abstract void registrarErro(T elemento, IRelatorioErro relatorioErro);

    // BEGIN: Metodos que nao possuem implementacao
    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }
    // END: Metodos que nao possuem implementacao
}
