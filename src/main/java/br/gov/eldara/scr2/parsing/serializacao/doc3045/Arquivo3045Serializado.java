package br.gov.eldara.scr2.parsing.serializacao.doc3045;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.parsing.serializacao.ArquivoSerializado;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;

/**
 * Classe que representa a classe de arquivos de serialização do documento 3045.
 */
public class Arquivo3045Serializado extends ArquivoSerializado {
    /**
     * Not used below; getName spells out the same literal.
     */
    private static final String PREFIXO_ARQUIVO = "SCR2.3045";
    private static final String EXTENSAO = "txt";

    /**
     * @param prefixoNome prefixo do nome do arquivo 
     */
    public Arquivo3045Serializado(final String prefixoNome) {
        super(getName(prefixoNome));
    }
    
    /**
     * Recupera o nome do arquivo a ser serializado em função do prefixo dado.
     * O nome será o diretório base de serialização, seguido do prefixo fixo
     * do documento, do prefixo dado e da extensão.
     *  
     * @param prefixoNome prefixo do nome do arquivo
     * @return nome do arquivo
     */
    private static String getName(final String prefixoNome) {
        // The base directory is joined to the document prefix with nothing between them, so it
        // must already end in a separator. Result: <dir>SCR2.3045.<prefixoNome>.txt.
        return String.format("%s%s.%s.%s",SerializadorWriter.getDirBaseSerializacao(TipoDocumento.ARQUIVO_3045),
                "SCR2.3045",prefixoNome,EXTENSAO);
    }
    
    /**
     * Recupera a composição do prefixo do arquivo a ser serializado de acordo
     * com o AqrArquivoRecebido e o número do protocolo associado. 
     *  
     * @param aqr arquivo recebido
     * @param protocolo número do protocolo associado
     * @return nome do arquivo a ser serializado
     */
    public static String getPrefixoNomeArquivo(final AqrArquivoRecebido aqr, final String protocolo) {
        // Institution pk is zero-padded to 8 digits, database code to 6, and the protocol
        // right-aligned with spaces to 8; longer values are not cut. Example: pk 123, code 42,
        // protocol "AB12" gives "00000123.000042.    AB12".
        return String.format("%08d.%06d.%8s",
                aqr.getInstituicaoFinanceira().getPk(),
                aqr.getCodigoDatabase().getCodigo(),
                protocolo);
    }
    
    /**
     * Pega o nome do arquivo a ser serializado com o prefixo adequado
     * 
     * @param aqr arquivo recebido
     * @param protocolo número do protocolo associado
     * @return nome do arquivo a ser serializado
     */
    public static String getNomeArquivo(final AqrArquivoRecebido aqr, final String protocolo) {
        return getName(getPrefixoNomeArquivo(aqr, protocolo));
    }
}
