package br.gov.eldara.scr2.util;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Leitor de arquivos texto.
 */
public class LeitorTxtAdapterEncoding {

    private static final Logger LOG = LoggerFactory
        .getLogger(LeitorTxtAdapterEncoding.class);

    private String[] linhaAtual;

    private BufferedReader reader;

    /**
     * Construtor que recebe o File a ser lido.
     * 
     * @param arquivoTxt
     *            arquivo a ser lido.
     */
    public LeitorTxtAdapterEncoding(File arquivoTxt) {
        // Throws ExcecaoInfraScr when the file is missing, so every instance holds an open reader.
        abrirArquivo(arquivoTxt);
    }

    /**
     * Construtor que recebe o caminho do arquivo.
     * 
     * @param caminhoArquivoTxt
     *            caminho do arquivo a ser lido.
     */
    public LeitorTxtAdapterEncoding(String caminhoArquivoTxt) {
        this(new File(caminhoArquivoTxt));
    }

    private void abrirArquivo(File entrada) {
        try {
        	// Decodes as UTF-8 whatever the platform default is; a byte order mark at the start is
        	// not stripped and stays in the first field of the first line.
        	reader = new BufferedReader(new InputStreamReader(new FileInputStream(entrada),"UTF-8"));
        } catch (FileNotFoundException e) {
            throw new ExcecaoInfraScr(e);
        } catch (UnsupportedEncodingException e) {
        	e.printStackTrace();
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
        // Only a line actually read replaces linhaAtual; at end of file the previous line remains
        // current.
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
        // Throws NullPointerException if called before proxima() has returned true.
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
            // Values outside the int range, such as "2147483648", throw NumberFormatException; an
            // empty field yields null.
            return Integer.valueOf(campo);
        }
    }

    private String[] str2Campos(String linha) {
        // Limit -1 keeps trailing empty fields, so "a|b|" gives three fields and getTamanhoLinha()
        // counts all of them.
        return linha.split("\\|", -1);
    }

    /**
     * Fecha o arquivo.
     */
    public void fechar() {
        // Errors raised while closing are swallowed and never reach the caller.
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
