/*
 * Produces hash values for strings: FNV-style 32- and 64-bit integer hashes with extra bit mixing,
 * and SHA-1 digests written as uppercase hex or Base64. The operation-key methods build a
 * pipe-separated string from CNPJ, client code, client type, modality and contract, taken either
 * from the given fields or from an IPOC, and hash it with hash64 or sha1Base64. One static
 * MessageDigest, created at class load, is shared by all instances, so the SHA-1 methods lock on
 * it around reset, update and digest. A main method runs a small self-check against known digests.
 */
package br.gov.eldara.scr2.util;

import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.util.ValidarIPOCUtil;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class HashUtil {

    private static final Logger LOG = LoggerFactory.getLogger(HashUtil.class);
    
    /**
     * 40 comes from the 20-byte SHA-1 digest at 2 hex digits per byte, and main checks it.
     */
    private static final int COMPRIMENTO_SHA1_HEX = 40;
    /**
     * 28 is the padded Base64 length of 20 bytes: 4 × ceil(20/3) = 28, and main checks it.
     */
    private static final int COMPRIMENTO_SHA1_B64 = 28;
    private static final char[] HEX_DIGIT = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A',
            'B', 'C', 'D', 'E', 'F' };

    /**
     * Shared by every instance and thread, and left null if the SHA1 lookup fails at class load.
     */
    private static MessageDigest mdSha1;
    private static Base64 base64Encoder;

    static {
        // Runs once at class load; on failure it only prints the error, so both fields stay null.
        try {
            mdSha1 = MessageDigest.getInstance("SHA1");
            base64Encoder = new Base64();
        } catch (NoSuchAlgorithmException e) {
            System.out.println("Impossível encontrar algoritmo de hash SHA1");
            e.printStackTrace();
        }
    }

    /**
     * Gera uma hash de 32 bits usando o algoritmo FNV.
     */
    protected int hash32(String texto) {
        // Algoritmo FNV
        synchronized (this) {
            // These are the 32-bit FNV prime and offset basis; the basis exceeds
            // Integer.MAX_VALUE, so it is cast from a long to its two's-complement int.
            int primo = 16777619;
            int hash = (int) 2166136261L;

            for (int indice = 0; indice < texto.length(); indice++) {
                // Each char, a full 16-bit UTF-16 unit rather than a byte, is XORed in and then
                // multiplied; int overflow wraps silently, and the hash depends on that.
                hash = (hash ^ texto.charAt(indice)) * primo;
            }

            // The extra shift-and-mix steps spread bits between high and low positions; >> is
            // arithmetic, so the sign bit is copied in.
            hash += hash << 13;
            hash ^= hash >> 7;
            hash += hash << 3;
            hash ^= hash >> 17;
            hash += hash << 5;

            return hash;
        }

    }

    /**
     * Gera uma hash de 64 bits usando o algoritmo FNV.
     */
    public long hash64(String texto) {
        synchronized (this) {
            // Algoritmo FNV
            long primo = 1099511628211L;
            // These are the 64-bit FNV prime and offset basis; the same mixing steps as hash32
            // follow, in long arithmetic.
            long hash = 0xcbf29ce484222325L;

            for (int i = 0; i < texto.length(); i++) {
                hash = (hash ^ texto.charAt(i)) * primo;
            }

            hash += hash << 13;
            hash ^= hash >> 7;
            hash += hash << 3;
            hash ^= hash >> 17;
            hash += hash << 5;

            return hash;
        }
    }

    /**
     * Gera uma hash SHA1 codificado em hexadecimal para a String fornecida.
     * Este hash sempre tem {@value #COMPRIMENTO_SHA1_HEX} caracteres hexadecimais.
     */
    public String sha1Hex(String texto) {
        synchronized (mdSha1) {
            mdSha1.reset();
            // getBytes() uses the platform default charset, so non-ASCII input can hash
            // differently across environments.
            mdSha1.update(texto.getBytes());
            return bytesToHex(mdSha1.digest());
        }
    }

    /**
     * Gera uma hash SHA1 codificado em Base64 para a String fornecida.
     * Este hash sempre tem {@value #COMPRIMENTO_SHA1_B64} caracteres.
     */
    public String sha1Base64(String texto) {
        synchronized (mdSha1) {
            mdSha1.reset();
            mdSha1.update(texto.getBytes());

            byte[] hash = mdSha1.digest();
            StringBuilder sb = new StringBuilder();
            try {
                // Appends the encoded text to sb; on IOException sb may be empty or partial, and
                // it is returned as is.
                base64Encoder.encode(hash, 0, hash.length, sb);
            } catch (IOException e) {
                System.out.println("Erro de I/O ao tentar codificar o hash SHA1 no formato Base64");
                e.printStackTrace();
            }
            return sb.toString();
        }
    }

    /**
     * Each byte becomes two uppercase hex digits, high nibble first; & 0x0f drops the sign
     * extension, e.g. byte -101 (0x9B): -101 >> 4 = -7, and -7 & 0x0f = 9, giving '9' then 'B'.
     */
    private static String bytesToHex(byte[] b) {
        StringBuffer buf = new StringBuffer();
        for (int j = 0; j < b.length; j++) {
            buf.append(HEX_DIGIT[(b[j] >> 4) & 0x0f]);
            buf.append(HEX_DIGIT[b[j] & 0x0f]);
        }

        return buf.toString();
    }
    
    public long gerarChaveHashOperacao(Integer cnpj, String codigoCliente, TipoCliente tipoCliente, 
                                                 ModalidadeOperacao modalidade, String codigoContrato, CodigoDataBase dataBase, String ipoc) {
        synchronized (this) {
            // Only a compareTo result of exactly 1 takes the field-based path; 0, -1 or any other
            // value hashes the IPOC instead, and the other field arguments are then ignored.
            CodigoDataBase dataBase202011 = new CodigoDataBase(DATA_BASE_COM_IPOC);

            if (dataBase202011.compareTo(dataBase) == 1) {
                return hash64(retornaStringFormat(cnpj, StringUtil.retornarSomenteNumeros(codigoCliente), tipoCliente, modalidade, codigoContrato.trim()));
            } else {
                return gerarHashIpoc(ipoc);
            }
        }
    }
    
    /**
     * Rebuilds the same key fields from the IPOC string and hashes them with hash64, so both paths
     * produce keys in one format.
     */
    public long gerarHashIpoc(String ipoc) {
        
        Integer cnpjIpoc = null;
        // Any failure while extracting or parsing the CNPJ is swallowed and leaves null, which
        // String.format writes as the text "null" in the key.
        try {
            cnpjIpoc = Integer.parseInt(ValidarIPOCUtil.obterCNPJByIPOC(ipoc));
        } catch (Exception e) {
        }
        
        TipoCliente tipoByIpoc = ValidarIPOCUtil.obterTipoClienteIPOC(ipoc);
        ModalidadeOperacao modalidadeByIpoc = ModalidadeOperacao.get(ValidarIPOCUtil.obterModalidadeByIPOC(ipoc));
        
        return hash64(retornaStringFormat(cnpjIpoc, StringUtil.retornarSomenteNumeros(ValidarIPOCUtil.obterCodClienteByIPOC(ipoc)), 
                                                                tipoByIpoc, modalidadeByIpoc, ValidarIPOCUtil.obterContratoByIPOC(ipoc).trim() ) );
    }
    
    /**
     * Branches the same way as gerarChaveHashOperacao, but the key string goes to sha1Base64,
     * giving a 28-character text key instead of a long.
     */
    public String gerarChaveHashSha1Base64Operacao(Integer cnpj, String codigoCliente, TipoCliente tipoCliente, 
                                                    ModalidadeOperacao modalidade, String codigoContrato, CodigoDataBase dataBase, String ipoc) {
        
        synchronized (this) {
            CodigoDataBase dataBase202011 = new CodigoDataBase(DATA_BASE_COM_IPOC);

            if (dataBase202011.compareTo(dataBase) == 1) {
                return sha1Base64(retornaStringFormat(cnpj, StringUtil.retornarSomenteNumeros(codigoCliente), tipoCliente, modalidade, codigoContrato.trim()));
            } else {
                Integer cnpjIpoc = null;
                try {
                    cnpjIpoc = Integer.parseInt(ValidarIPOCUtil.obterCNPJByIPOC(ipoc));
                } catch (Exception e) {
                }
                TipoCliente tipoByIpoc = ValidarIPOCUtil.obterTipoClienteIPOC(ipoc);
                ModalidadeOperacao modalidadeByIpoc = ModalidadeOperacao.get(ValidarIPOCUtil.obterModalidadeByIPOC(ipoc));
                
                return sha1Base64(retornaStringFormat(cnpjIpoc, StringUtil.retornarSomenteNumeros(ValidarIPOCUtil.obterCodClienteByIPOC(ipoc)), 
                                                                        tipoByIpoc, modalidadeByIpoc, ValidarIPOCUtil.obterContratoByIPOC(ipoc).trim() ) );
            }
        }
    }
    
    /**
     * For example, cnpj 123 and contract "ABC" give "123|<client digits>|<type code>|<modality
     * code>|ABC"; the client code passes through retornarSomenteNumeros again even when callers
     * already did so.
     */
    public static String retornaStringFormat(Integer cnpj, String codigoCliente, TipoCliente tipoCliente, 
            ModalidadeOperacao modalidade, String codigoContrato) {

        return String.format("%d|%s|%s|%s|%s",
                cnpj,
                StringUtil.retornarSomenteNumeros(codigoCliente),
                tipoCliente.getCodigo(),
                modalidade.getCodigo(),
                codigoContrato);
    }

    /**
     * Prints the digests of the first argument, or of a default text, then checks the digests of
     * "teste" against fixed expected values and lengths; failures go to stderr, and the success
     * line prints only if all four checks pass.
     */
    public static void main(String[] args) {

        String texto;
        if (args.length == 1) {
            texto = args[0];
        } else {
            texto = "DWSCRII";
        }
        String hex = new HashUtil().sha1Hex(texto);
        String b64 = new HashUtil().sha1Base64(texto);

        // Mostra o resultado
        System.out.println(String.format("SHA1 (b64) da string '%s': %s", texto, b64));
        System.out.println(String.format("SHA1 (hex) da string '%s': %s", texto, hex));

        // Bateria de testes:

        String teste = "teste";
        hex = new HashUtil().sha1Hex(teste);
        b64 = new HashUtil().sha1Base64(teste);

        boolean sucesso = true;

        sucesso &= verificarIgualdade("sha1 (b64)", "Lm+bDViFtgEPkWd4dEVhf1U6c18=", b64);
        sucesso &= verificarIgualdade("sha1 (hex)", "2E6F9B0D5885B6010F9167787445617F553A735F", hex);

        sucesso &= verificarIgualdade("Comprimento do sha1 (b64)", COMPRIMENTO_SHA1_B64, b64.length());
        sucesso &= verificarIgualdade("Comprimento do sha1 (hex)", COMPRIMENTO_SHA1_HEX, hex.length());

        if (sucesso) {
            System.out.println("Testes de geração de sha1 foram bem-sucedidos.");
        }
    }

    /**
     * Compares ints through their string forms so that one routine reports every mismatch.
     */
    private static boolean verificarIgualdade(String mensagem, int esperado, int obtido) {
        return verificarIgualdade(mensagem, String.valueOf(esperado), String.valueOf(obtido));
    }

    private static boolean verificarIgualdade(String mensagem, String esperado, String obtido) {

        if (!esperado.equals(obtido)) {
            System.err.println(String.format("Erro na verificação de igualdade '%s'. "
                    + "Valor esperado: '%s'. Valor obtido: '%s'", mensagem, esperado, obtido));
        }
        return esperado.equals(obtido);
    }
    
    /**
     * Cutoff passed to CodigoDataBase in both operation-key methods to choose between field-based
     * and IPOC-based keys.
     */
    public static final int DATA_BASE_COM_IPOC = 202011;
}
