package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * <p>
 * RegraS87 do documento 3042: registra, como a RegraS87, os IPOCs dos grupos de IPOCs no arquivo de validação de
 * duplicidade da RegraS79A (externo) ou RegraS79B (interno), de mesmo nome, e, ao final do arquivo, verifica o arquivo
 * (ValidarDuplicidadeUtil, versão 3042): S87 (mesmo IPOC duas vezes no mesmo tipo de grupo), S88 (IPOC de grupo sem
 * operação) e a mensagem recebida (REGRA_S79A, como alerta, ou REGRA_S79B) para 'InfA' 0316 sem operação.
 * O documento 3042 tem sempre uma parte, então a verificação é sempre feita aqui.
 * </p>
 */
public class RegraS87B extends RegraS87 {

    private final Mensagem mensagem;

    public RegraS87B(boolean serializar, AqrArquivoRecebido arquivoRecebido, Mensagem mensagem) {
        super(serializar, arquivoRecebido);
        this.mensagem = mensagem;
    }

    /**
     * Chamada depois da conclusão das operações (a RegraS79A/S79B já fechou o arquivo).
     */
    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
        validadorDuplicidadeUtil.realizaValidacaoDuplicidadeDadosIpoc3042(relatorioErro, mensagem);
    }
}
