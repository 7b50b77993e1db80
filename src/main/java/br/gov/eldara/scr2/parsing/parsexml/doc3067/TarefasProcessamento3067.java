package br.gov.eldara.scr2.parsing.parsexml.doc3067;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3067;
import br.gov.eldara.scr2.parsing.serializacao.doc3067.SerializadorDoc3067;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.parsing.validacao.ValidadorDoc3067;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;

/**
 * Classe que gerencia a tarefa de processamentos executado pelo Parser do
 * 3067.<br>
 * Ela instancia e garante uma unica referancia do Validador e/ou Serializador,
 * conforme confguracao passada para o constutor desta classe.
 *
 *
 */
public class TarefasProcessamento3067 { // NOPMD

    private static final String US_ASCII_ENCODE = "us-ascii";

    private static final Logger LOG = LoggerFactory.getLogger(TarefasProcessamento3067.class); // NOPMD

    private static final Integer DEZESSEIS = Integer.valueOf(16);
    protected final transient IRelatorioErro relatorioErro;
    protected transient SerializadorDoc3067 serializador;
    protected transient ValidadorDoc3067 validador;
    protected transient MessageDigest digest;
    private String calculoFinalChecksum;
    private String calculoChecksumValidador;

    /**
     * Construtor onde a configutacao passada no parametro configuracao e
     * utilizada para configurar qual validador e/ou serializador foi
     * utilizado.<br>
     *
     * A referência para os tipos de tarefa e inicializada no construtor e pode
     * ser acessada atraves dos metodos via geters criados para validador e
     * serializador.
     *
     * @param arquivoRecebido bean da entidade.
     * @param dataBase da importacao.
     * @param dre Dre do documento resultante.
     * @param configuracao informa configuracao.
     * @param relatorioErro erro de validacoes.
     */
    TarefasProcessamento3067(final AqrArquivoRecebido arquivoRecebido,
            final CodigoDataBase dataBase, final DreDocResultante dre,
            final ConfiguracaoParserDoc3067 configuracao,
            final IRelatorioErro relatorioErro) {
        this.relatorioErro = relatorioErro;

        // Either task may be null according to the configuration. Null means the task is off,
        // which is what isValidadorAtivo and isSerializadorAtivo test.
        this.validador = configuracao.criaValidador(dataBase, relatorioErro);

        this.serializador = configuracao.criaSerializador(dre,
                arquivoRecebido);
        // Captured at construction, so later switching serialization off does not change what the
        // validator was told.
        boolean isSerializar = serializador != null;

        if (this.validador != null) {
            this.validador
                    .adicionarRegrasSerializacaoValidacaoRemessa(
                            arquivoRecebido, isSerializar);
        }

        // A missing MD5 algorithm is only logged. digest then stays null, and both checksum
        // methods do nothing.
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException nsae) {
            LOG.warn(nsae.getLocalizedMessage(), nsae);
        }

    }

    public SerializadorDoc3067 getSerializador() {
        return serializador;
    }

    public ValidadorDoc3067 getValidador() {
        return validador;
    }

    public boolean isSerializadorAtivo() {
        return this.serializador != null;
    }

    public boolean isValidadorAtivo() {
        return this.validador != null;
    }

    /**
     * Concluir validacao.
     */
    public void concluirValidacao() {
        if (this.validador != null) {
            this.validador.concluirValidacao();
        }
    }

    /**
     * Agrega arquivos de serializacao, juntando os serializados em um unico
     * arquivo de saida, que sera importado em seguia para o banco de dados.
     */
    public void concluirSerializacao() {
        // When errors exist, the serializer's files are deleted instead of closed, so nothing is
        // imported.
        if (this.relatorioErro.hasErros()) {
            desligarSerializacaoAgregacao();
        } else if (this.serializador != null) {
            this.serializador.fechaTodosArquivos();
        }
    }

    /**
     * Calcula o checksum dos atributos da tag.
     *
     * @param attributes atributos da tag analisada
     */
    public void calcularChecksum(final Attributes attributes) {
        if (digest != null) {
            // Each qualified name and then its value are fed in attribute order, so reordering
            // attributes changes the checksum. Unmappable characters become the US-ASCII
            // replacement byte.
            for (int i = 0; i < attributes.getLength(); i++) {
                try {
                    digest.update(attributes.getQName(i).getBytes(
                            US_ASCII_ENCODE));
                    digest.update(attributes.getValue(i)
                            .getBytes(US_ASCII_ENCODE));
                } catch (UnsupportedEncodingException e) {
                    // Any failure while feeding the digest is wrapped in ExcecaoInfraScr.
                    throw new ExcecaoInfraScr(e);
                } catch (Exception e) {
                    throw new ExcecaoInfraScr(e);
                }
            }
        }

    }

    /**
     * Conclui o calculo do checksum, guardando o digest em hexadecimal.
     */
    public void concluirCalculoChecksum() {
        // Computed only while validation is on. digest() also resets the digest, so a later call
        // hashes only data fed after this one.
        if (this.validador != null) {
            if (digest == null) {
                return;
            }

            byte[] b = digest.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < b.length; i++) {
                // Adding 0x100 and dropping the first character yields two hex digits per byte
                // with a leading zero. For example, 0x0a gives 266, then "10a", then "0a". The 16
                // MD5 bytes give 32 characters.
                sb.append(Integer.toString((b[i] & 0xff) + 0x100, DEZESSEIS)
                        .substring(1));
            }
            this.calculoFinalChecksum = sb.toString();
        }

    }

    /**
     * Desativa a validacao interna.
     */
    public void desligarValidacaoInterna() {
        // The validator cannot be restored once this is called.
        this.validador = null;
    }

    /**
     * Desativa a serializacao e agregacao de arquivos.
     */
    public void desligarSerializacaoAgregacao() {
        if (serializador != null) { // Evita NPE ao desligar o parser
            this.serializador.deletaTodosArquivos();
        }
        // After this, isSerializadorAtivo is false, and repeated calls do nothing.
        this.serializador = null;
    }

    public String getCalculoFinalChecksum() {
        return calculoFinalChecksum;
    }

    public String getCalculoChecksumValidador() {
        return calculoChecksumValidador;
    }

    /**
     * Set only from outside. Nothing in this class compares it with calculoFinalChecksum.
     */
    public void setCalculoChecksumValidador(String calculoChecksumValidador) {
        this.calculoChecksumValidador = calculoChecksumValidador;
    }

}
