/*
 * Builds the path of the 3055 serialization file from the base directory for ARQUIVO_3055, then
 * SCR2.3055, the given prefix and txt, joined by dots after the directory. getPrefixoNomeArquivo
 * derives that prefix from a received file, and getNomeArquivo chains both steps.
 */
package br.gov.eldara.scr2.parsing.serializacao.doc3055;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.parsing.serializacao.ArquivoSerializado;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;

/**
 * Representa a gerência de arquivos a serializar do documento 3055.
 */
public class Arquivo3055Serializado extends ArquivoSerializado {
    private static final String PREFIXO_ARQUIVO = "SCR2.3055";
    private static final String EXTENSAO = "txt";

    public Arquivo3055Serializado(String prefixoNome) {
        super(getName(prefixoNome));
    }
    
    /**
     * The directory is prepended with no separator added between it and SCR2.3055.
     */
    private static String getName(String prefixoNome) {
        return String.format("%s%s.%s.%s",SerializadorWriter.getDirBaseSerializacao(TipoDocumento.ARQUIVO_3055),
                PREFIXO_ARQUIVO,prefixoNome,EXTENSAO);
    }    
    
    public static String getPrefixoNomeArquivo(final AqrArquivoRecebido arquivoRecebido, final String protocolo) {
        // Example: institution pk 123, database code 45 and protocol ABC give "00000123.000045.
        // ABC", because %8s left-pads with spaces; longer protocols are kept whole.
        return String.format("%08d.%06d.%8s",
                arquivoRecebido.getInstituicaoFinanceira().getPk(),
                arquivoRecebido.getCodigoDatabase().getCodigo(),
                protocolo);
    }
    
    public static String getNomeArquivo(final AqrArquivoRecebido arquivoRecebido, final String protocolo) {
        return getName(getPrefixoNomeArquivo(arquivoRecebido, protocolo));
    }    
}
