/*
 * Holds the per-document processing stages for a 3065 file: a validator and a serializer built
 * from the parser configuration, plus an MD5 digest for an optional checksum. A stage is active
 * exactly while its field is non-null, so switching it off means nulling it, and element handlers
 * check isValidadorAtivo or isSerializadorAtivo before each use. ContentHandlerDoc3065 builds one
 * instance when it reads the root element, switches stages off on parse errors, and calls
 * concluirValidacao then concluirSerializacao at document end.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3065;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3065;
import br.gov.eldara.scr2.parsing.serializacao.doc3065.SerializadorDoc3065;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.parsing.validacao.ValidadorDoc3065;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;

public class TarefasProcessamento3065 {

    private static final String US_ASCII_ENCODE = "us-ascii";

    private static final Logger LOG = LoggerFactory.getLogger(TarefasProcessamento3065.class);

    //base hexadecimal utilizada na conversao do checksum
    private static final Integer DEZESSEIS = 16; 
    
    protected final transient IRelatorioErro relatorioErro;
    protected transient SerializadorDoc3065 serializador;
    protected transient ValidadorDoc3065 validador;
    
    protected transient MessageDigest digest;
    
    private String calculoFinalChecksum;
    private String calculoChecksumValidador;

    // Construtor
    TarefasProcessamento3065(final AqrArquivoRecebido arquivoRecebido, final CodigoDataBase dataBase,
            final DreDocResultante dre, final ConfiguracaoParserDoc3065 configuracao, final IRelatorioErro relatorioErro) {

        this.relatorioErro = relatorioErro;
        
        // Inicializa o Validador
        this.validador = configuracao.criaValidador(dataBase, relatorioErro);

        // Inicializa o Serializador
        this.serializador = configuracao.criaSerializador(dre, arquivoRecebido);

        // Either factory may return null, leaving that stage inactive from the start; the
        // validator is told whether a serializer exists when its remessa rules are added.
        boolean isSerializar = this.serializador != null;

        if (this.validador != null) {
            /*
             * Configura regras da validação 3065
             */
            this.validador.adicionarRegrasSerializacaoValidacaoRemessa(arquivoRecebido, isSerializar);
        }

        // If MD5 is unavailable the failure is only logged and digest stays null, which turns both
        // checksum methods into no-ops.
        try {
            this.digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            LOG.warn(e.getLocalizedMessage(), e);
        }
    }

    /**
     * Retorna o serializador
     * 
     * @return Retorna o serializador.
     */
    public SerializadorDoc3065 getSerializador() {
        return this.serializador;
    }

    /**
     * Retorna o validador
     * 
     * @return Retorna o validador.
     */
    public ValidadorDoc3065 getValidador() {
        return this.validador;
    }

    /**
     * Indica quando o serializador está ativo
     * 
     * @return Retorna o serializadorHabilitado.
     */
    public boolean isSerializadorAtivo() {
        return this.serializador != null;
    }

    /**
     * Indica quando o validador está ativo
     * 
     * @return Retorna o validadorHabilitado.
     */
    public boolean isValidadorAtivo() {
        return this.validador != null;
    }
    
    /**
     * Conclui a validação dos dados
     */
    public void concluirValidacao() {
        if (this.validador != null) {
            this.validador.concluirValidacao();
        }
    }

    /**
     * Conclui a serialização dos dados
     */
    public void concluirSerializacao() {
        // Recorded errors discard the output instead of finishing it: files are deleted and the
        // serializer nulled; otherwise the files are closed.
        if (this.relatorioErro.hasErros()) {
            desligarSerializacaoAgregacao();
        } else if (this.serializador != null) {
            this.serializador.fechaTodosArquivos();
        }
    }
    
    public void calcularChecksum(Attributes attributes){
        if (digest != null){

            // Feeds each attribute's qualified name and then its value into the running digest, so
            // the result depends on attribute order and on every call made before
            // concluirCalculoChecksum; any failure is rethrown as ExcecaoInfraScr.
            for (int i = 0; i< attributes.getLength(); i++){

                try {
                    this.digest.update(attributes.getQName(i).getBytes(US_ASCII_ENCODE));
                    this.digest.update(attributes.getValue(i).getBytes(US_ASCII_ENCODE));
                } catch (UnsupportedEncodingException e) {
                    throw new ExcecaoInfraScr(e);
                }catch (Exception e) {
                    throw new ExcecaoInfraScr(e);
                }
            }
        }
    }
    
    public void concluirCalculoChecksum(){
        // The checksum is produced only while validation is active; otherwise calculoFinalChecksum
        // keeps its previous value, null if never computed.
        if (this.validador != null){
            if (digest == null){
                return;
            }
    
            // digest() also resets the MessageDigest, so later calcularChecksum calls start a
            // fresh hash.
            byte[] b = this.digest.digest();
            StringBuffer sb = new StringBuffer();
    
            for (int i=0; i< b.length; i++){
                // Adding 0x100 forces three hex digits and substring(1) drops the leading 1,
                // giving a zero-padded pair: byte 0x0A gives 266, "10a", then "0a"; byte -1 gives
                // 511, "1ff", then "ff". The 16 MD5 bytes yield 32 characters.
                sb.append(Integer.toString( (b[i] & 0xff) + 0x100, DEZESSEIS).substring(1));
            }
    
            calculoFinalChecksum = sb.toString();
    
        }
    }


    /**
     * A tarefa de validação é interrompida. Em caso de problemas com o parser não será necessário executar essa tarefa.
     */
    public void desligarValidacaoInterna() {
        // Dropping the reference is enough: concluirValidacao and ElementoXmlCli3065 both check
        // for a null validator first.
        this.validador = null;
    }

    /**
     * A tarefa de serialização e agregação é cancelada, dados são descartados.
     */
    public void desligarSerializacaoAgregacao() {
        // Files already written are deleted before the reference is dropped, so a failed document
        // leaves no output; the null check makes repeated calls harmless.
        if (this.serializador != null) {
            this.serializador.deletaTodosArquivos();
        }
        this.serializador = null;
    }

    public String getCalculoFinalChecksum() {
        return calculoFinalChecksum;
    }

    public String getCalculoChecksumValidador() {
        return calculoChecksumValidador;
    }

    public void setCalculoChecksumValidador(String calculoChecksumValidador) {
        this.calculoChecksumValidador = calculoChecksumValidador;
    }

}
