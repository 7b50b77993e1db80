package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.dao.EopEvolucaoOperacaoDAO;
import br.gov.eldara.scr2.negocio.dao.InfInformacaoAdicionalDAO;
import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoCliente;
import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.FluxoVencimento;
import br.gov.eldara.scr2.negocio.entidade.InfInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.ContextoUtil;
import br.gov.eldara.scr2.util.UtilNumero;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.util.CollectionUtils;

/**
 * Valida a regra I013b: A soma das parcelas a pagar pelo total de operacoes ativas deve ser
 * maior ou igual a R$200,00.
 *
 *<br><br>Caso a eop contenha alguma informacao adicional de saida, a regra e considerada atendida.
 *
 */
public class RegraI13B extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    /**
     * Limit in reais, compared against the client total in concluirValidacaoPai.
     */
    protected static final BigDecimal FAIXA_VALOR = new BigDecimal(200);
    
    private boolean possuiOperacaoSaida;

    /**
     * Indica que o total da base do cliente ja foi somado em somaTotalVencimentos.
     */
    private boolean totalBancoSomado;

    private AbstractEvolucaoCliente referenciaPai;

    /**
     * Starts at zero and is always reset to zero, never null, so the comparison in
     * concluirValidacaoPai can run without a null check.
     */
    private BigDecimal somaTotalVencimentos = BigDecimal.ZERO;
    
    private EopEvolucaoOperacaoDAO evolucaoOperacaoDAO;
    
    private InfInformacaoAdicionalDAO infoAdicionalDAO;

    public RegraI13B(boolean isRegistrarErro) {
        
        super(isRegistrarErro);
    }
    
    /**
     * The DAO is looked up in the Spring context on first use and then kept in the field.
     */
    protected EopEvolucaoOperacaoDAO getEopEvolucaoOperacaoDAO() {
        if(evolucaoOperacaoDAO == null) {
            evolucaoOperacaoDAO = ContextoUtil.getBean(EopEvolucaoOperacaoDAO.class);
        }
        return evolucaoOperacaoDAO;
    }
    
    protected InfInformacaoAdicionalDAO getInfoAdicionalDAO() {        
        if(infoAdicionalDAO == null) {
            infoAdicionalDAO = ContextoUtil.getBean(InfInformacaoAdicionalDAO.class);
        }
        return infoAdicionalDAO;
    }

    @Override
    public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {

        if (eop == null || eop.getEvolucaoCliente() == null) {
            return;
        }
        // An eop with no additional information and no non-zero maturity code is ignored entirely.
        // It does not set referenciaPai, so a client made only of such eops is never checked.
        if (CollectionUtils.isEmpty(eop.getInformacoesAdicionais()) &&
                (eop.getFluxoVencimento() == null || eop.getFluxoVencimento().getMaiorCodigoVencimentoNaoNulo() == 0)) {
            return;
        }
        
        // Set before the switch, so eops with any other action still make the client be checked at
        // conclusion.
        referenciaPai = eop.getEvolucaoCliente();

        switch (eop.getTipoAcao()) {
        case INCLUIR:
            // Para inclusao sempre conta as operacoes da EOP com a demarcacao de clientes.
            // Nao precisa olhar operacoes que estavam na base antes.
            BigDecimal somatorioVencimentosOperacao = somarVencimentosOperacoesCliente(eop, false, null);
            // The database is queried only when the eop alone is under the limit. For example, eop
            // 150.00 plus a database total of 80.00 gives 230.00, which passes.
            if(somatorioVencimentosOperacao.compareTo(FAIXA_VALOR) == -1) {
                // Calcula o valor total a considerar, somando as operacoes da eop com as da base.
                somarVencimentosOperacoesCliente(eop, true, totalBancoSomado ? BigDecimal.ZERO
                        : this.consultarTotalVencimentosOperacoesCliente(eop, false));
                totalBancoSomado = true;
            }
            break;
        case ALTERAR:
            /*
             * Alteracao so faz sentido pegar as operacoes do banco se a operacao sendo alterada nao for informada
             * na EOP, pois ela ainda deve estar na base, vindo duplicado ao pesquisar as operacoes do demarcador
             * da EOP. Vai pegar deste que sera correto, e na consulta tem que excluir ela.
             * Se a operacao esta para ser alterada e esta informada, assume que ela permanecera alterada, e so
             * vai verificar quem estava na base, que nao sera alterado, e nao estiver informado.
             */
            somatorioVencimentosOperacao = somarVencimentosOperacoesCliente(eop, 
                            CollectionUtils.isEmpty(eop.getInformacoesAdicionais()), null);
            // Additional information is reread from the database only when the eop brings none.
            if (somatorioVencimentosOperacao.compareTo(FAIXA_VALOR) == -1) {
                // Calcula o valor total a considerar, somando as operacoes da eop com as da base.
                // Para alteracao sera pego a operacao sendo alterada somente se ela nao estiver informada
                // na EOP, caso contrario o recorrente ira retornar, e sera duplicado.
                BigDecimal totalBanco = totalBancoSomado ? BigDecimal.ZERO
                        : this.consultarTotalVencimentosOperacoesCliente(eop, true);
                somarVencimentosOperacoesCliente(eop, true, totalBanco);
                totalBancoSomado = true;
            }
            break;
        default:
            break;
        }

    }
    
    /**
     * Realiza a consulta ao banco pelos dados das operacoes cliente do Eop atual, para somar os valores dos vencimentos
     * de todos os contratos ativos dentro do cliente informado.
     * 
     * @param eop AbstractEvolucaoOperacao<?> - Eop sendo validada.
     * @param restringirEop boolean - Flag que indica se usara o ipoc da eop no filtro da query.
     * @return BigDecimal com o valor do somatorio.
     */
    private BigDecimal consultarTotalVencimentosOperacoesCliente(AbstractEvolucaoOperacao<?> eop, boolean restringirEop) {

        Integer cnpjIF = eop.getEvolucaoCliente().getCnpjIf();
        CodigoDataBase codigoDatabase = eop.getCodigoDatabase();
        String codigoCliente = eop.getCodigoCliente();
        TipoCliente tipoCliente = eop.getTipoCliente();
        // A null ipoc leaves the query unrestricted by operation.
        String ipoc = restringirEop ? eop.getIpoc() : null;
        
        BigDecimal totalVencimentosOperacoes = getEopEvolucaoOperacaoDAO().consultaTotalVencimentosOperacoesCliente(
                cnpjIF, codigoDatabase, codigoCliente, tipoCliente, ipoc);
        return totalVencimentosOperacoes;
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {

        // An exit operation clears the client state and skips the check.
        if (possuiOperacaoSaida) {
            // Se existe operacao de saida nao existe rejeicao
            referenciaPai = null;
            somaTotalVencimentos = BigDecimal.ZERO;
            possuiOperacaoSaida = false;
            totalBancoSomado = false;
            return;
        }
        
        // No eop of this client passed the filter in validar.
        if (referenciaPai == null) {
            return;
        }
        
        // Only an error is registered here, whatever the action of the client.
        if (somaTotalVencimentos.compareTo(FAIXA_VALOR) == -1) {
            relatorioErro.registrarErro(Mensagem.REGRA_I13B, FAIXA_VALOR, 
                    referenciaPai.getCodigoCliente(), referenciaPai.getNumeroLinha());
        }

        referenciaPai = null;
        somaTotalVencimentos = BigDecimal.ZERO;
        possuiOperacaoSaida = false;
        totalBancoSomado = false;

    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }

    /**
     * Se os vencimentos ja foram somados, usa o valorSomado, caso contrario calcula da op que esta
     * na eop. Pode ser usado para consultar as info adicionais da base, inclusive para as operacoes
     * que ja estavam informados.
     * 
     * @param eopEvolucaoOperacao EopEvolucaoOperacao - Eop a ser validada.
     * @param consultaInfoAdicional boolean - Flag que indica se obrigatoriamente buscara as info
     * adicionais novamente no banco.
     * @param valorSomado BigDecimal - valor ja somado dos vencimentos, caso tenha, evita mais logica.
     * @return valor do somatorio para usar na soma de quem eh demarcador, ou zero caso nao exista.
     */
    protected BigDecimal somarVencimentosOperacoesCliente(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, 
            boolean consultaInfoAdicional, BigDecimal valorSomado) {
        
        BigDecimal somatorioVencimentosOperacao = null;
        
        // The exit check runs on every call. On the second call it reads the additional
        // information from the database.
        verificaExistenciaOperacaoSaida(eopEvolucaoOperacao, consultaInfoAdicional);

        // A given value replaces the eop's own flow. The eop amount was already added by the first
        // call, so the flow is not added twice.
        if (valorSomado != null) {
            // Usa o valor somado, um operacao da base foi selecionada
            somatorioVencimentosOperacao = valorSomado;
            somaTotalVencimentos = UtilNumero.somar(somaTotalVencimentos, valorSomado);
        } else {
            // Usa o valor da operacao da EOP
            FluxoVencimento fluxoVencimento = eopEvolucaoOperacao.getFluxoVencimento();
            if (fluxoVencimento != null) {
                somatorioVencimentosOperacao = fluxoVencimento.getValorTotal();
                somaTotalVencimentos = UtilNumero.somar(somaTotalVencimentos, somatorioVencimentosOperacao);
            }
        }
        
        // Zero instead of null, so the callers' compareTo is always safe.
        if (somatorioVencimentosOperacao == null) {
            somatorioVencimentosOperacao = BigDecimal.ZERO;
        }

        return somatorioVencimentosOperacao;
    }

    /**
     * Verifica se existe operacao de saida. Se existir, a regra e considerada atendida.
     * @param eopEvolucaoOperacao
     */
    private void verificaExistenciaOperacaoSaida(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, 
            boolean consultaInfoAdicional) {
        
        List<InfInformacaoAdicional> listaInfoAdicional;
        if (consultaInfoAdicional) {
            // Requires the eop to be an EopEvolucaoOperacao. Any other subclass fails with
            // ClassCastException.
            listaInfoAdicional = getInfoAdicionalDAO().
                    consultarInformacoesAdicionaisDaOperacao((EopEvolucaoOperacao) eopEvolucaoOperacao);
        } else {
            listaInfoAdicional = (List<InfInformacaoAdicional>) eopEvolucaoOperacao.getInformacoesAdicionais();
        }
        
        for (AbstractInformacaoAdicional info : listaInfoAdicional) {
            if (info.getInfCdTp() != null && info.getInfCdTp().isInfoAdicionalSaida()) {
                possuiOperacaoSaida = true;
                break;
            }
        }
    }

    public BigDecimal getSomaTotalVencimentos() {
    
        return somaTotalVencimentos;
    }
}
