package br.gov.eldara.scr2.validador.desktop;

import java.io.File;
import java.util.Locale;

import javax.swing.filechooser.FileFilter;

/**
 * Filtro do JFileChooser do validador desktop: aceita os diretórios (para a navegação) e os
 * arquivos cujas extensões estejam entre as informadas, sem distinguir maiúsculas.
 * 
 */
public class ExtensionFileFilter extends FileFilter {

    /**
     * Descrição exibida na lista de tipos do JFileChooser.
     */
    private final String descricao;

    /**
     * Extensões aceitas, sem o ponto e em minúsculas.
     */
    private final String[] extensoes;

    /**
     * Construtor do filtro.
     * @param descricao {@link String} descrição do filtro
     * @param extensoes extensões aceitas, sem o ponto (ex.: "zip", "xml")
     */
    public ExtensionFileFilter(final String descricao, final String... extensoes) {
        this.descricao = descricao;
        this.extensoes = new String[extensoes.length];
        for (int i = 0; i < extensoes.length; i++) {
            this.extensoes[i] = extensoes[i].toLowerCase(Locale.ROOT);
        }
    }

    @Override
    public boolean accept(final File arquivo) {
        if (arquivo.isDirectory()) {
            return true;
        }
        final String nome = arquivo.getName().toLowerCase(Locale.ROOT);
        for (final String extensao : this.extensoes) {
            if (nome.endsWith("." + extensao)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getDescription() {
        return this.descricao;
    }
}
