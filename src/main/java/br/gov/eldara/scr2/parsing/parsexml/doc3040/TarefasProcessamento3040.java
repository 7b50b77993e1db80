package br.gov.eldara.scr2.parsing.parsexml.doc3040;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.agregacao.AgregadorDoc3040;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3040;
import br.gov.eldara.scr2.parsing.serializacao.doc3040.SerializadorDoc3040;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.parsing.validacao.ValidadorDoc3040;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;

/**
 * Classe responsável por invocar as tarefas de processamento. Tarefas presentes:
 *  - validacao: validação dos parâmetros do arquivo XML
 *  - serializacao: geração do arquivo binário serializado
 *  - agregacao: coleta de dados para posterior montagem de arquivo binário agregado
 * As tarefas podem ser desativadas, conforme a configuração passada para o construtor.
 * 
 */
public class TarefasProcessamento3040 {
    /**
     * Charset for turning attribute names and values into bytes for the checksum. Characters
     * outside ASCII become '?' before hashing.
     */
    private static final String US_ASCII_ENCODE = "us-ascii";
    private static final Logger LOG = LoggerFactory.getLogger(TarefasProcessamento3040.class);
    /**
     * Radix for the hex rendering of the digest.
     */
    private static final Integer DEZESSEIS = 16;

    // atributos
    protected final transient IRelatorioErro relatorioErro;
    protected transient SerializadorDoc3040 serializador;
    protected transient ValidadorDoc3040 validador;
    protected transient AgregadorDoc3040 agregador;
    /**
     * Built by the same factory as agregador but never set to null by
     * desligarSerializacaoAgregacao. Callers gate it on isAgregadorAtivo.
     */
    protected final AgregadorDoc3040 agregadorCliente;
    /**
     * Null when MD5 is unavailable; every checksum step then does nothing.
     */
    protected transient MessageDigest digest;
    private String calculoFinalChecksum;
    private String calculoChecksumValidador;

    /**
     * Construtor da classe.
     * 
     * @param arquivoRecebido
     * @param dataBase 
     * @param dre
     * @param configuracao objeto que contém a configuração utilizada para formatação dos dados a serem carregados 
     * @param relatorioErro 
     */
    TarefasProcessamento3040(final AqrArquivoRecebido arquivoRecebido, final CodigoDataBase dataBase,
        final DreDocResultante dre, final ConfiguracaoParserDoc3040 configuracao, final IRelatorioErro relatorioErro) {

        this.relatorioErro = relatorioErro;

        this.validador = configuracao.criaValidador(dataBase, relatorioErro);

        this.serializador = configuracao.criaSerializador(dre, arquivoRecebido);
        // Decided before the validator's rules are added, because the validator receives this
        // flag.
        final boolean isSerializar = (this.serializador != null);

        if (this.validador != null) {
            this.validador.adicionarRegrasSerializacaoValidacaoRemessa(arquivoRecebido, isSerializar);
        }

        this.agregador = configuracao.criaAgregador();
        // Two separate instances, so client data and aggregate data are collected apart.
        this.agregadorCliente = configuracao.criaAgregador();

        try {
            // A missing algorithm only logs a warning, and parsing goes on without a checksum.
            this.digest = java.security.MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException exception) {
            LOG.warn(exception.getLocalizedMessage(), exception);
        }
    }

    /**
     * Obtém o objeto de serialização 
     * 
     * @return objeto de serialização
     */
    public SerializadorDoc3040 getSerializador() {
        return this.serializador;
    }

    /**
     * Obtém o objeto de validação.
     * 
     * @return objeto de validação.
     */
    public ValidadorDoc3040 getValidador() {
        return this.validador;
    }

    /**
     * Obtém o agregador
     * 
     * @return agregador.
     */
    public AgregadorDoc3040 getAgregador() {
        return this.agregador;
    }

    /**
     * Obtém o agregador cliente.
     * 
     * @return agregador cliente.
     */
    public AgregadorDoc3040 getAgregadorCliente() {
        return this.agregadorCliente;
    }

    /**
     * Verifica se a tarefa de serialização está ativa.
     * 
     * @return true se está ativa e false se não está ativa.
     */
    public boolean isSerializadorAtivo() {
        return this.serializador != null;
    }

    /**
     * Verifica se a tarefa de validação está ativa. 
     * 
     * @return true se está ativa e false se não está ativa.
     */
    public boolean isValidadorAtivo() {
        return this.validador != null;
    }

    /**
     * Verifica se a tarefa de agregação está ativa. 
     * 
     * @return true se está ativa e false se não está ativa.
     */
    public boolean isAgregadorAtivo() {
        return this.agregador != null;
    }

    /**
     * Método que serializa todos os agregados.
     */
    private void serializarTodosAgregados() {
        // Needs both tasks; if either was switched off, no aggregate is written.
        if ((agregador != null) && (serializador != null)) {
            Iterator<AgrAgregado> agregados = agregador.getIterator();
            while (agregados.hasNext()) {
                serializador.serializarAgregado(agregados.next());
            }
        }
    }

    /**
     * Método que conclui a validação. 
     *         
     * @param quantidadeTagsCliente
     * @param quantidadeTagsAgregado
     */
    public void concluirValidacao(final int quantidadeTagsCliente, final int quantidadeTagsAgregado) {

        if (this.validador != null) {
            this.validador.concluirValidacao();
        }

        // O arquivo 3040 deve conter ao menos uma tag cliente ou agregado
        if (quantidadeTagsCliente == 0 && quantidadeTagsAgregado == 0) {
            relatorioErro.registrarErro(Mensagem.B17);
        }
    }

    /**
     * Método que conclui a serialização.
     */
    public void concluirSerializacao() {
        // If any error was recorded, output files are deleted instead of being completed.
        if (relatorioErro.hasErros()) {
            desligarSerializacaoAgregacao();
        } else if (this.serializador != null) {
            // Aggregates are written before the files are closed; closing first would leave them
            // out.
            serializarTodosAgregados();
            this.serializador.fechaTodosArquivos();
        }
    }

    /**
     * Método que calcula o hash MD5 para o checksum 
     * 
     * @param attributes
     */
    public void calcularChecksum(final Attributes attributes) {

        // The digest accumulates over every call in document order: for each attribute, its
        // qualified name and then its value. Changing that order or the charset changes the final
        // hash.
        if (this.digest != null) {
            String value = "";
            for (int i = 0; i < attributes.getLength(); i++) {
                try {
                    this.digest.update(attributes.getQName(i).getBytes(US_ASCII_ENCODE));

                    value = attributes.getValue(i);

                    this.digest.update(value.getBytes(US_ASCII_ENCODE));
                } catch (final UnsupportedEncodingException e) {
                    throw new ExcecaoInfraScr(e);
                } catch (final Exception e) {
                    throw new ExcecaoInfraScr(e);
                }
            }
        }
    }

    /**
     * Método que conclui o algoritmo de validação do checksum.
     */
    public void concluirCalculoChecksum() {

        // Runs only while validation is on. After desligarValidacaoInterna the checksum is never
        // finalized, and its getter returns null.
        if (this.validador != null) {

            if (this.digest == null) {
                return;
            }

            // digest() also resets the digest, so this must run once, after the last
            // calcularChecksum.
            final byte[] b = this.digest.digest();
            final StringBuffer sb = new StringBuffer();
            for (int i = 0; i < b.length; i++) {
                // Masking makes each byte 0 to 255, and each byte becomes two hex digits. For
                // 0x0a, 10 + 256 = 266 gives "10a", and substring(1) keeps "0a". For 0xff, 511
                // gives "1ff" and keeps "ff". A 16-byte MD5 yields 32 characters.
                sb.append(Integer.toString((b[i] & 0xff) + 0x100, DEZESSEIS).substring(1));
            }

            this.calculoFinalChecksum = sb.toString();
        }
    }

    /**
     * Método que desliga a validação interna. 
     */
    public void desligarValidacaoInterna() {
        // Also stops checksum finalization and every element's validation call.
        this.validador = null;
    }

    /**
     * Método que desliga a serialização e a agregação.
     */
    @SuppressWarnings("null")
    public void desligarSerializacaoAgregacao() {

        // Files already written are removed before the serializer reference is dropped. Afterwards
        // both isSerializadorAtivo and isAgregadorAtivo return false.
        if (null != this.serializador) {
            this.serializador.deletaTodosArquivos();
        }

        this.serializador = null;
        this.agregador = null;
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
