package br.gov.eldara.scr2.validador.desktop;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;

/**
 * Classe para escrita no console dos aplicativos Swing.
 * 
 */
public class DocumentOutputStream { 

    /**
     * Document utilizado como buffer para escrita das informações que serão exibidas/apresentadas ao usuário.
     */
    private final Document document;
    
    /**
     * Offset para a posição de escrita no Document.
     */
    private int offset;
    
    /**
     * Construtor do OutputStream para documentos.
     * @param document {@link Document} 
     */
    public DocumentOutputStream(final Document document) {
        this.document = document;
    }
    /**
     * Escreve uma mensagem para o usuário com uso de parâmetro de formatação de tela.
     * @param mensagem {@link String}
     * @param attibuteSet {@link SimpleAttributeSet}
     */
    public void escreveConsoleSwing(final String mensagem, final SimpleAttributeSet attibuteSet) {
        try {
            // Writes at offset, the end of this stream's own output. The document must not shrink
            // under it, or insertString throws BadLocationException. Callers clear the console
            // before creating a stream.
            this.document.insertString(this.offset, mensagem, attibuteSet);
            // E.g. writing "ab" then "cde" moves offset 0 → 2 → 5.
            this.offset += mensagem.length();               
        } catch (BadLocationException e) {
            // Rethrown as ExcecaoInfraScr, which needs no throws clause on this method.
            throw new ExcecaoInfraScr(e);
        } 

    }
}
