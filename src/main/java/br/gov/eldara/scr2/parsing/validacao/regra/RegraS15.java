package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.Calendar;

import org.joda.time.LocalDate;

/**
 *  A data da contratação não pode ser posterior ao último dia do mês da data base do arquivo.
 */
@SuppressWarnings("rawtypes")
public class RegraS15 implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    @Override
    public void validar(AbstractEvolucaoOperacao<?> evolucaoOperacao, IRelatorioErro relatorioErro) {

        if (evolucaoOperacao == null) {
            return;
        }

        // A missing contract date or client evolution skips the rule without registering anything.
        if (evolucaoOperacao.getDataContratacao() == null) {
            return;
        }

        if (evolucaoOperacao.getEvolucaoCliente() == null) {
            return;
        }

        if (verificaDataContratacaoInvalida(evolucaoOperacao)) {
            relatorioErro.registrarErro(Mensagem.REGRA_S15, evolucaoOperacao.getCodigoContrato(), evolucaoOperacao.getNumeroRemessa(),
                    evolucaoOperacao.getNumeroParteRemessa(), evolucaoOperacao.getNumeroLinha());
        }

    }

    private boolean verificaDataContratacaoInvalida(AbstractEvolucaoOperacao<?> evolucaoOperacao) {
        // isAfter is strict, so a contract on the last day of the base month passes.
        return evolucaoOperacao.getDataContratacao().isAfter(retornaDataBaseComUltimoDiaMes(evolucaoOperacao.getCodigoDatabase()));
    }
    
    private LocalDate retornaDataBaseComUltimoDiaMes(CodigoDataBase dataBase) {
        Calendar ultimoDiaDataBase = Calendar.getInstance();
        // Day 1 is set before adding a month so that a day-31 base date is not clamped and shifted
        // a day early.
        ultimoDiaDataBase.setTime(dataBase.getDate());
        // ajusta dia do mês para 1 (primeiro dia do mês)
        ultimoDiaDataBase.set(Calendar.DAY_OF_MONTH, 1);
        // incrementa um mês
        ultimoDiaDataBase.add(Calendar.MONTH, 1);
        // decrementa um dia
        ultimoDiaDataBase.add(Calendar.DAY_OF_MONTH, -1);
        
        // Converting to a Joda LocalDate in the default time zone drops the time of day, so the
        // comparison is by date only.
        return new LocalDate(ultimoDiaDataBase.getTime());
    }

    /**
     * Não há ação a ser tomada nesta implementação de validação
     */
    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
        // Não há ação a ser tomada nessa implementação de validação
    }

    /**
     * Não há ação a ser tomada
     */
    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
        // Não há ação a ser realizada

    }

}
