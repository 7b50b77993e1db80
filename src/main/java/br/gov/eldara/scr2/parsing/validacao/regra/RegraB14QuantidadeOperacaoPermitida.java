/*
 * Compares the received file's tag count with a maximum taken from system configuration and
 * reports B14 with both numbers when the count is higher. The limit string is read once when the
 * class loads and is parsed on every validar call, so a non-numeric value makes validar throw
 * NumberFormatException. Errors go straight to the report, not through the inherited helper.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.configuracao.ConfiguracaoSistema;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Essa regra vai verificar se a quantidade máxima de operação está dentro do que está configurado no arquivo de configuração
 */
public class RegraB14QuantidadeOperacaoPermitida extends ControleRegistroAvisoErro implements RegraValidacao<AqrArquivoRecebido> {

    private static final String QUANTIDADE_MAXIMA_OPERACAO_PERMITIDA = ConfiguracaoSistema.getValor(
            "3042_QUANTIDADE_MAXIMA_OPERACAO_PERMITIDA");

    public RegraB14QuantidadeOperacaoPermitida(boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    	// Only writes a fixed line to standard output; no check happens at completion.
    	System.out.println("Chegou aqui agora!");
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) { /*Implementação vazia*/}

    @Override
    public void validar(AqrArquivoRecebido aqrArquivoRecebido, IRelatorioErro relatorioErro) {
        
    	Integer parametroQtdOperacaoPermitida = Integer.valueOf(QUANTIDADE_MAXIMA_OPERACAO_PERMITIDA);
        Integer totalOperacoesReferencia = getTotalReferencia(aqrArquivoRecebido);
        
        // Example: 1200 tags against a configured 1000 is reported. A null file or a null tag
        // count counts as 0, so it is never reported for a non-negative limit.
        if(totalOperacoesReferencia > parametroQtdOperacaoPermitida){
            relatorioErro.registrarErro(Mensagem.B14, totalOperacoesReferencia, parametroQtdOperacaoPermitida);
        }

    }

    private Integer getTotalReferencia(AqrArquivoRecebido aqrArquivoRecebido) {
        return aqrArquivoRecebido != null && aqrArquivoRecebido.getQuantidadeTags() != null ? aqrArquivoRecebido.getQuantidadeTags().intValue() : 0;
    }

}
