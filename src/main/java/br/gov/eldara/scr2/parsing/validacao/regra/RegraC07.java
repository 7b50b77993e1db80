package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.PorteCliente;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * 
 * Porte do cliente informado deve ser válido para tipo de cliente Pessoa Juridica.
 */
public class RegraC07 implements RegraValidacao<CliCliente> {


    /**
     * Only PJ clients that already have a porte are checked, so a missing porte is not reported
     * here. The tipo read is cliente.getTipo(), not the evolução's tipo.
     */
    @Override
    public void validar(CliCliente cliente, IRelatorioErro relatorioErro) {
        if (cliente != null && cliente.getTipo() != null && cliente.getEvolucaoCliente() != null &&
                cliente.getEvolucaoCliente().getPorte() != null && 
                TipoCliente.isTipoPessoaJuridica(cliente.getTipo())) {
            // The outer condition guarantees porte is non-null here, so the switch never receives
            // null.
            if (cliente.getEvolucaoCliente() == null 
                    || !verificaPorteValido(cliente.getEvolucaoCliente().getPorte())) {
                relatorioErro.registrarErro(Mensagem.REGRA_C07, cliente.getCodigo(), 
                        cliente.getNumeroRemessa(), cliente.getNumeroParteRemessa(),
                        cliente.getNumeroLinha());
            }
        }
    }
    
    /**
     * 
     * Verifica se o Porte pertence ao conjunto de tipos válidos.
     * 
     * @param porteCliente PorteCliente
     * @return boolean verdadeiro se o Porte é válido
     */
    private boolean verificaPorteValido(PorteCliente porteCliente) {
        // For PJ only the five codes shared with PF sizes are valid. PF-only codes such as
        // PF_DE_3_A_5_SALARIOS fall to default and are reported.
        boolean resultado = false;
        switch (porteCliente) {
            case PF_OU_PJ_INDISPONIVEL:
            case PF_SEM_RENDIMENTO_OU_PJ_MICRO:
            case PF_ATE_1_SALARIO_OU_PJ_PEQUENO:
            case PF_DE_1_A_2_SALARIOS_OU_PJ_MEDIO:
            case PF_DE_2_A_3_SALARIOS_OU_PJ_GRANDE:
                resultado = true;
                break;
            default: 
                resultado = false;
        }
        return resultado;
    }

    /**
     * Não é usado
     * 
     * @param relatorioErro {@link IRelatorioErro}
     * @see RegraValidacao#concluirValidacao(IRelatorioErro)
     */
    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {

    }

    /**
     * Não é usado
     * 
     * @param relatorioErro {@link IRelatorioErro}
     * @see RegraValidacao#concluirValidacaoPai(IRelatorioErro)
     */
    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {

    }
}
