/*
 * Detects repeated client identifiers by writing each client's identifier and type to a temporary
 * file during validation, then checking that file for duplicates once all clients are read.
 * validar must run for every client before concluirValidacao, which reports repetitions under the
 * same REGRA_I03 message used by the entity-based client rule.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.configuracao.ConfiguracaoSistema;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.parsexml.entidades.cadastropositivo.Cli;
import br.gov.eldara.scr2.parsing.util.ValidarDuplicidadeUtil;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

public class RegraI03_306X implements RegraValidacao<Cli> {

    private final transient ValidarDuplicidadeUtil validadorDuplicidadeUtil;

    private String prefixoArquivo;

    public RegraI03_306X(final AqrArquivoRecebido arquivoRecebido, final String prefixoArquivo) {
        // Must be set before the file name is built, since criaNomeArquivoTemporario reads it.
        this.prefixoArquivo = prefixoArquivo;

        // arquivoRecebido is read for its document type before the name helper's null check, so it
        // must not be null.
        this.validadorDuplicidadeUtil = new ValidarDuplicidadeUtil(ConfiguracaoSistema.getDiretorioValidacao(arquivoRecebido.getTipoDocumento())
        + this.criaNomeArquivoTemporario(arquivoRecebido));
    }

    @Override
    public void validar(Cli cliente, IRelatorioErro relatorioErro) {
        if(cliente == null) {
            return;
        }

        // A pipe joins identifier and type, so one identifier under two client types gives
        // distinct lines; a null value is written as the text null.
        this.validadorDuplicidadeUtil.escreverLinha(String.format("%s|%s", cliente.getIdfcCli(), cliente.getTipCli()));

    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
        // Efetua a validação de duplicidade;
        this.validadorDuplicidadeUtil.realizaValidacaoDuplicidadeDados(relatorioErro, Mensagem.REGRA_I03);
    }

    private String criaNomeArquivoTemporario(final AqrArquivoRecebido arquivoRecebido) {
        String retorno = null;

        if(arquivoRecebido != null) {
            retorno = String.format(
                    "%s.%s.%s.%s.%s.%s.%s.txt", this.prefixoArquivo,
                    arquivoRecebido.getPk(),
                    arquivoRecebido.getDocumentoResultante().getPk(),
                    arquivoRecebido.getProtocoloTrim(),
                    arquivoRecebido.getNumeroRemessa(),
                    arquivoRecebido.getParteRemessa(),
                    arquivoRecebido.getInstituicaoFinanceira().getPk());
        }

        return retorno;
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {

    }
}
