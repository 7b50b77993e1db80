package br.gov.eldara.scr2.util;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigDecimal;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Leitor de arquivos texto.
 */
public class LeitorTxt {

    private static final Logger LOG = LoggerFactory
        .getLogger(LeitorTxt.class);

    private String[] linhaAtual;

    private BufferedReader reader;

    /**
     * Construtor que recebe o File a ser lido.
     * 
     * @param arquivoTxt
     *            arquivo a ser lido.
     */
    public LeitorTxt(File arquivoTxt) {
        // Fails at construction with ExcecaoInfraScr when the file is missing, so an instance
        // never exists without an open reader.
        abrirArquivo(arquivoTxt);
    }

    /**
     * Construtor que recebe o caminho do arquivo.
     * 
     * @param caminhoArquivoTxt
     *            caminho do arquivo a ser lido.
     */
    public LeitorTxt(String caminhoArquivoTxt) {
        this(new File(caminhoArquivoTxt));
    }

    private void abrirArquivo(File entrada) {
        try {
            // FileReader decodes with the platform default charset, so accented text can read
            // differently from one machine to another.
            reader = new BufferedReader(new FileReader(entrada));
        } catch (FileNotFoundException e) {
            throw new ExcecaoInfraScr(e);
        }
    }

    /**
     * Le uma linha do arquivo, se existir. Retorna true se conseguiu ler
     * alguma linha, false se nao tem mais linhas para ler.
     * 
     * @return true se conseguiu ler alguma linha, false se nao tem mais linhas
     *         para ler
     */
    public boolean proxima() {
        String linha;
        try {
            linha = reader.readLine();
        } catch (IOException e) {
            throw new ExcecaoInfraScr(e);
        }
        if (linha == null) {
            return false;
        }
        // Replaced only when a line was read; after proxima() returns false the last line read
        // stays current.
        linhaAtual = str2Campos(linha);
        return true;
    }

    /**
     * Busca na linha atual, um campo String na posicao especificada.
     * 
     * @param indice
     *            do campo (inicia em 0).
     * @return string do campo.
     */
    public String getString(int indice) {
        // Before the first successful proxima() linhaAtual is null and this throws
        // NullPointerException; an index past the last field throws
        // ArrayIndexOutOfBoundsException.
        return linhaAtual[indice];
    }

    /**
     * Converte o campo String para Integer.
     * 
     * @param indice
     *            do campo (inicia em 0).
     * @return o Integer.
     */
    public Integer getInteger(int indice) {
        return campo2Integer(linhaAtual[indice]);
    }

    /**
     * Converte o campo String para BigDecimal.
     * 
     * @param indice
     *            do campo (inicia em 0).
     * @return o BigDecimal.
     */
    public BigDecimal getBigDecimal(int indice) {
        return campo2BigDecimal(linhaAtual[indice]);
    }

    private BigDecimal campo2BigDecimal(String campo) {
        // An empty field maps to null; blanks or non-numeric text throw NumberFormatException.
        if ("".equals(campo)) {
            return null;
        } else {
            return new BigDecimal(campo);
        }
    }

    private Integer campo2Integer(String campo) {
        if ("".equals(campo)) {
            return null;
        } else {
            return Integer.valueOf(campo);
        }
    }

    private String[] str2Campos(String linha) {
        // Limit -1 keeps trailing empty fields: "1||" gives three fields, not one. An empty line
        // gives one empty field.
        return linha.split("\\|", -1);
    }

    /**
     * Fecha o arquivo.
     */
    public void fechar() {
        IOUtils.closeQuietly(reader);

    }

    /**
     * Recupera o tamanho da linha atual.
     * 
     * @return tamanho da linha atual.
     */
    public Integer getTamanhoLinha() {
        return linhaAtual.length;
    }
}
