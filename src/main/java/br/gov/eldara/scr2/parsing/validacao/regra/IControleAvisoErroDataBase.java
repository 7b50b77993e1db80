/*
 * Gives the warning and error database cutoffs that ControleRegistroAvisoErro compares documents
 * against.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

public interface IControleAvisoErroDataBase {

    public CodigoDataBase getDataBaseAviso();

    public CodigoDataBase getDataBaseErro();

}
