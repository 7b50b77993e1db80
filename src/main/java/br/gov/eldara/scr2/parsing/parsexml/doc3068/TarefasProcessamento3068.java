package br.gov.eldara.scr2.parsing.parsexml.doc3068;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3068;
import br.gov.eldara.scr2.parsing.serializacao.doc3068.SerializadorDoc3068;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.parsing.validacao.ValidadorDoc3068;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;

/**
 * Holds the validator, serializer and MD5 digest for one document. A null validator or serializer
 * means that task is off, and this class never creates it again.
 */
public class TarefasProcessamento3068 {

    private static final String US_ASCII_ENCODE = "us-ascii";
    private static final Logger LOG = LoggerFactory
            .getLogger(TarefasProcessamento3068.class);
    private static final Integer DEZESSEIS = Integer.valueOf(16);
    protected final transient IRelatorioErro relatorioErro;
    /**
     * Se for null, está desligado.
     */
    protected transient SerializadorDoc3068 serializador;

    /**
     * Se for null, está desligado.
     */
    protected transient ValidadorDoc3068 validador;

    // checksum digest
    protected transient MessageDigest digest;

    private String calculoFinalChecksum;
    private String calculoChecksumValidador;

    /**
     * Construtor Bàsico
     * 
     * @param dre
     * @param configuracao
     * @param relatorioErro
     */
    @SuppressWarnings("boxing")
    TarefasProcessamento3068(final AqrArquivoRecebido arquivoRecebido,
            final CodigoDataBase dataBase, final DreDocResultante dre,
            final ConfiguracaoParserDoc3068 configuracao,
            final IRelatorioErro relatorioErro) {

        this.relatorioErro = relatorioErro;
        this.validador = configuracao.criaValidador(dataBase, relatorioErro);
        this.serializador = configuracao.criaSerializador(dre, arquivoRecebido);

        // Taken after criaSerializador, so the remessa rules added to the validator know whether
        // output will be written.
        final boolean isSerializar = this.serializador != null;

        if (validador != null) {
            validador.adicionarRegrasSerializacaoValidacaoRemessa(
                    arquivoRecebido, isSerializar);
        }

        // inicializa checksum digest

        try {
            // If MD5 is unavailable, digest stays null and both checksum methods do nothing; the
            // failure is only logged.
            this.digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException exception) {
            LOG.warn(exception.getLocalizedMessage(), exception);
        }

    }

    // Getters

    /**
     * @return Serializador de Relacionamento Geral
     */
    public SerializadorDoc3068 getSerializador() {

        return this.serializador;
    }

    /**
     * @return Validador de Relacionamento Geral
     */
    public ValidadorDoc3068 getValidador() {

        return this.validador;
    }

    // Operações

    /**
     * Verifica se existe alguma serialização
     * 
     * @return true se um serializador de Relacionamento for diferente de null
     */
    public boolean isSerializadorAtivo() {

        return this.serializador != null;
    }

    /**
     * Verifica se existe alguma validação
     * 
     * @return true se um validador de Relacionamento for diferente de null
     */
    public boolean isValidadorAtivo() {

        return this.validador != null;
    }

    /**
     * conclui validação se o validador existir
     */
    public void concluirValidacao() {

        if (this.validador != null) {

            this.validador.concluirValidacao();
        }
    }

    /**
     * conclui a serialização se um serializador existir
     */
    public void concluirSerializacao() {

        // When any error is recorded, files already written are deleted instead of closed.
        if (this.relatorioErro.hasErros()) {

            this.desligarSerializacaoAgregacao();
        } else {

            if (this.serializador != null) {

                this.serializador.fechaTodosArquivos();
            }
        }
    }

    // ------------------------------------------------------------------------

    // Operadores para checksum (do doc3068)
    /**
     * Atualiza o checksum com os nomes e valores dos atributos; o valor final
     * é obtido em {@link #concluirCalculoChecksum()}.
     * 
     * @param atributos
     */
    public void calcularChecksum(final Attributes atributos) {

        if (digest != null) {

            // Each attribute's name and value go in, in order, with no separator, so ("ab","c")
            // and ("a","bc") feed the same bytes. Characters outside US-ASCII are encoded as '?'.
            for (int i = 0; i < atributos.getLength(); i++) {
                try {
                    this.digest.update(atributos.getQName(i).getBytes(
                            US_ASCII_ENCODE));
                    this.digest.update(atributos.getValue(i).getBytes(
                            US_ASCII_ENCODE));
                } catch (UnsupportedEncodingException e) {
                    // Any failure while reading or encoding an attribute is rethrown as
                    // ExcecaoInfraScr.
                    throw new ExcecaoInfraScr(e);
                } catch (Exception e) {
                    throw new ExcecaoInfraScr(e);
                }
            }
        }
    }

    /**
     * Efetua a geração final do checksum.
     */
    public void concluirCalculoChecksum() {

        // Computed only while a validator is active; otherwise calculoFinalChecksum stays null.
        // digest() also resets the digest.
        if (this.validador != null) {
            if (digest == null) {
                return;
            }

            // recebe o md5 do aquivo
            final byte[] b = this.digest.digest();

            // cada byte é formatado em hex
            final StringBuffer sb = new StringBuffer();
            for (int i = 0; i < b.length; i++) {
                // Adding 0x100 keeps the leading zero: 0x0a becomes 0x10a, which gives "10a" and
                // then "0a". The 16 MD5 bytes give 32 hex characters.
                sb.append(Integer.toString((b[i] & 0xff) + 0x100,
                        DEZESSEIS.intValue()).substring(1));
            }

            this.calculoFinalChecksum = sb.toString();
        }
    }

    // --------------------------------------------------------------------------

    /*
     * Desligamentos para saída rápida do Doc3068
     */

    /**
     * Desliga o validador de Relacionamento Geral
     */
    public void desligarValidacaoInterna() {

        // After this, isValidadorAtivo is false, and concluirValidacao and concluirCalculoChecksum
        // do nothing.
        this.validador = null;
    }

    /**
     * Desliga o serializador de Relacionamento Geral
     */
    public void desligarSerializacaoAgregacao() {

        if (this.serializador != null) {

            this.serializador.deletaTodosArquivos();
        }

        // Later calls find no serializer, so they delete nothing and isSerializadorAtivo returns
        // false.
        this.serializador = null;
    }

    public String getCalculoFinalChecksum() {
        return calculoFinalChecksum;
    }

    public String getCalculoChecksumValidador() {
        return calculoChecksumValidador;
    }

    /*
     * Método utilizado para settar o checksum utilizado pelo validador
     */
    public void setCalculoChecksumValidador(String calculoChecksumValidador) {
        // Only stored; this class never compares it with calculoFinalChecksum.
        this.calculoChecksumValidador = calculoChecksumValidador;
    }
}
