/*
 * Contract for every rule: validar checks one object and records findings in the given report, and
 * the two concluir hooks receive only that report.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

public interface RegraValidacao<Classe> {
    public void validar(Classe classe, IRelatorioErro relatorioErro);

    public void concluirValidacaoPai(IRelatorioErro relatorioErro);

    public void concluirValidacao(IRelatorioErro relatorioErro);

}
